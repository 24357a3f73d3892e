import javax.microedition.lcdui.Image;

/**
 * The base of every moving object: a box with a speed. The images are kept by each subclass in
 * its own static array, so they are not stored here.
 */
public class Sprite
{
	public int x;
	public int y;
	public int width;
	public int height;
	public int frame;
	public int state = 0;
	public boolean dead;
	public boolean finished = false;
	public int speedX;
	public int speedY;
	private int screenWidth;
	private int screenHeight;

	public Sprite(Image[] images, int x, int y, int width, int height, int frame, boolean dead, int speedX, int speedY, int screenWidth, int screenHeight)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.frame = frame;
		this.dead = dead;
		this.speedX = speedX;
		this.speedY = speedY;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	public void setSpeed(int speedX, int speedY)
	{
		this.speedX = speedX;
		this.speedY = speedY;
	}

	/**
	 * Moves the box by its speed while the game is not paused, and marks it finished once it lies
	 * wholly outside the screen.
	 */
	public boolean update()
	{
		if (!GameCanvas.paused)
		{
			x += speedX;
			y += speedY;
		}
		if (x + width <= 0 || x >= screenWidth || y + height <= 0 || y >= screenHeight)
			finished = true;
		return true;
	}
}
