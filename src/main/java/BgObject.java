/*
 * Renders and advances one background particle. Only type 6 draws anything: a white one-pixel dot
 * at (x, y). Every draw, even one that threw, ends with update(), which runs Sprite's update and
 * then removes the object from game.bgObjects once it is finished. The static images array is
 * passed to Sprite when the constructor runs, so it must be assigned before any BgObject is built.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BgObject extends Sprite
{
	public static Image[] images;
	private byte type;
	private GameCanvas game;
	/**
	 * draw() tests the dot's position against these fixed values, not against the screen size
	 * passed to the constructor.
	 */
	public int screenWidth = 176;
	public int screenHeight = 220;

	public BgObject(int x, int y, int width, int height, int frame, boolean dead, int screenWidth, int screenHeight,  int speedX, int speedY, byte type, GameCanvas game)
	{
		super(images, x, y, width, height, frame, dead, speedX, speedY, screenWidth, screenHeight);
		this.type = type;
		this.game = game;
	}

	public final boolean draw(Graphics g)
	{
	    boolean result = true;
	    try
	    {
	        switch (type)
	        {
	        case 6:
	            g.setColor(255, 255, 255);

	            if (screenWidth / 2 + 25 >= x
	                && x >= screenWidth / 2 - 25
	                && screenHeight / 2 + 25 >= y
	                && y >= screenHeight / 2 - 25)
	            {
	                g.fillRect(x, y, 1, 1);
	            }
	            else
	            {
	                if (screenWidth / 2 + 50 >= x
	                    && x >= screenWidth / 2 - 50
	                    && screenHeight / 2 + 50 >= y
	                    && y >= screenHeight / 2 - 50)
	                {
	                    g.fillRect(x, y, 1, 1);
	                }
	                else {
	                    g.fillRect(x, y, 1, 1);
	                }
	            }
	        }
	    }
	    catch (Exception e)
	    {
	        game.showMessage("Err draw BgObjects " + e.toString(), true);
	        result = false;
	    }
	    update();
	    return result;
	}

    public final boolean update()
    {
    	boolean result = false;
    	try
    	{
    		super.update();
    		
    		// An object removes itself from game.bgObjects on the update in which it becomes
    		// finished.
    		if(this.finished)
    			game.bgObjects.removeElement(this);
    		
    		result = true;
    	}
    	catch(Exception e)
    	{
    		System.out.println("Err update BgObj " + e);
    	}
    	
    	return result;
    }
}
