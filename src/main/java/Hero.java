/*
 * Player ship sprite, drawn from two sprite sheets. draw() picks a sub-rectangle of the ship sheet
 * from shipType (1 to 3), state, an alternating frame flag and the damaged flag. While
 * game.heroHit is set it instead plays a nine-step explosion from the second sheet and then marks
 * the ship finished. Every draw ends by calling update(), which runs Sprite's update, adds Bullet
 * objects to game.bullets for the current weaponType, and then zeroes the speed. loadImages() must
 * run before any Hero is constructed, because the constructor hands the static array to Sprite.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Hero extends Sprite
{	
	/**
	 * Slot 0 holds the ship sheet and slot 1 holds the explosion sheet.
	 */
	public static Image[] images;
	public boolean exploding = false;
	private GameCanvas game;
        /**
         * Counts update() calls between shots. Auto-fire shoots once it reaches 4, and a requested
         * shot needs 5.
         */
        private byte fireTimer = 0;       
	
	/**
	 * Cycles 1, 2, 3. The thrust overlay is drawn only on 1, so the flame shows on one draw in
	 * three.
	 */
	public int animFrame      = 1;
	public int frameCounter   = 0;
	public int explosionX     = 0;
	public int explosionY     = 0;
	/**
	 * Explosion frame index. Step 0 draws nothing, and steps 1 to 9 each draw one frame of the
	 * explosion sheet.
	 */
	public int explosionStep   = 0;
	/**
	 * Counts draws made in state 4. The blink goes on while it is at most 3, which gives four
	 * draws, then the state returns to 0.
	 */
	public int blinkCount     = 0;
	public byte weaponType     = 1;
	public boolean showThrust  = false;
	public boolean firePending = false;
	public boolean autoFire    = true;
	
	public boolean damaged     = false;
	
	
    public Hero(int x, int y, int width, int height, int frame, boolean dead, int screenWidth, int screenHeight, GameCanvas game)
    {
        super(images, x, y, width, height, frame, dead, 0, 0, screenWidth, screenHeight);
        this.game = game;
        // Starts in state 0, the normal pose.
        state = 0;
    }

    public static void loadImages() throws IOException
	{
		try
	    {
			   // A new array is made first, so both null checks always pass and every call reloads
			   // both images. If creation fails, the error is only logged and the slot stays null.
			   Hero.images = new Image[2];
			   if (Hero.images[0] == null)
			        Hero.images[0] = Image.createImage("/heroship.png");
			   
			   if(Hero.images[1] == null)
			        Hero.images[1] = Image.createImage("/explosion.png");
	    }
		catch (Exception e)
		{
			System.out.println("Error in Hero Image Creation :" + e.toString());
		}
	}
	
    /**
     * Always returns 1. If loadImages never ran, images is null and the resulting exception is
     * caught and logged.
     */
    public static int unloadImages()
    {
        try
        {
        	Hero.images[0] = null;
	    	Hero.images[1] = null;
        }
        catch(Exception e)
        {
        	System.out.println("Error in Hero LoadImage : " + e.toString());
        }
        return 1;
    }

	// Rendering the elements of Hero
	public static int shipType = 1;
	
	/**
	 * Draws nothing once finished, but update() still runs at the end.
	 */
	public final boolean draw(Graphics g)
	{
		boolean result = true;
		try {
		    if (!finished)
			{
			    if (!game.heroHit)
			    {
			    	// Hero ship body, by ship type
			    	switch(Hero.shipType)
			    	{
			    	case 1:// Hero Ship Drawing - 1st ship - start
			    		switch (state)
					    {
					    	case 0: // normal
							    if (damaged == false)
							    {
								    // frame flips on every draw, so the two poses alternate. For
								    // example, frame 0 draws the 20x26 cell at (0,0) and sets
								    // frame to 1, and the next draw shows the 20x24 cell at
								    // (20,0).
								    if (frame == 0)
								    {
									    Hero.drawSprite(g, x, y, Hero.images[0], 0, 0, 20, 26);
									    frame = 1;
								    }
								    else
								    {
									    Hero.drawSprite(g, x, y, Hero.images[0], 20, 0, 20, 24);
									    frame = 0;
								    }
							    }
							    else
							    {
								    if (frame == 0)
								    {
									    // On a damaged ship, frame 0 first lays a 20x24 patch
									    // taken from (54,173) of the sheet, then draws the ship
									    // over it. Frame 1 draws only the ship, so the patch
									    // flickers.
									    drawClipped(g, x, y, Hero.images[0], 20, 24, 54, 173);
									    Hero.drawSprite(g, x, y, Hero.images[0], 20, 0, 20, 24);
									    frame = 1;
								    }
								    else
								    {
									    Hero.drawSprite(g, x, y, Hero.images[0], 20, 0, 20, 24);
									    frame = 0;
								    }
							    }
							    break;
					    	case 1: // moving sideways
							    // GameCanvas.direction picks the tilted pose. Ship 1 also shifts 2
							    // pixels toward the turn. Any other direction value draws nothing
							    // in this state.
							    if (GameCanvas.direction == -1)
							    {
								    Hero.drawSprite(g, x - 2, y, Hero.images[0], 40, 0, 16, 25);
							    }
							    else if (GameCanvas.direction == 1)
							    {
								    Hero.drawSprite(g, x + 2, y, Hero.images[0], 57, 0, 17, 23);
							    }
							    break;
					    	case 2: // scan
							    // State 2 draws no ship at all; it only logs.
							    System.out.println("in scan 1");
							    break;
					    	case 3: // ship with thrust flame
							    // The flame cell at (0,91) is added on frame 0 only, so the flame
							    // flickers.
							    if (frame == 0)
							    {
								    Hero.drawSprite(g, x, y, Hero.images[0], 20, 0, 20, 24);
								    Hero.drawSprite(g, x, y, Hero.images[0], 0, 91, 20, 21);
								    frame = 1;
							    }
							    else
							    {
								    Hero.drawSprite(g, x, y, Hero.images[0], 20, 0, 20, 24);
								    frame = 0;
							    }
							    break;
					    	case 4: // blink, then back to state 0
							    // Alternates the blink cell at (0,70) with the plain ship. Once
							    // blinkCount passes 3, this draw sets state 0 without drawing
							    // anything.
							    if (blinkCount <= 3)
							    {
								    if (frame == 0)
								    {
									    Hero.drawSprite(g, x, y, Hero.images[0], 0, 70, 19, 21);
									    frame = 1;
								    }
								    else
								    {
									    Hero.drawSprite(g, x, y, Hero.images[0], 20, 0, 20, 24);
									    frame = 0;
								    }
								    ++this.blinkCount;
							    }
							    else
							    {
								    state = 0;
							    }
							    break;
					    	default:
							    Hero.drawSprite(g, x, y, Hero.images[0], 0, 0, 20, 26);
					    }
			    		break;
			    	// Hero Ship Drawing - 1st ship - End
			    	case 2:// Hero Ship Drawing - 2nd ship - start
			    		switch (state)
					    {
					    	case 0: // normal
							    if (!this.damaged)
							    {
								    if (frame == 0)
								    {
									    Hero.drawSprite(g, x, y, Hero.images[0], 0, 26, 18, 21);
									    frame = 1;
								    }
								    else
								    {
									    Hero.drawSprite(g, x, y, Hero.images[0], 19, 26, 18, 18);
									    frame = 0;
								    }
							    }
							    else
							    {
								    if (frame == 0)
								    {
									    // Same damaged overlay as ship 1, but with an 18x18 patch
									    // from (28,173).
									    drawClipped(g, x, y, Hero.images[0], 18, 18, 28, 173);
									    Hero.drawSprite(g, x, y, Hero.images[0], 19, 26, 18, 18);
									    frame = 1;
								    }
								    else
								    {
									    Hero.drawSprite(g, x, y, Hero.images[0], 19, 26, 18, 18);
									    frame = 0;
								    }
							    }
							    break;
					    	case 1: // moving sideways
							    // Unlike ship 1, the tilted poses of ship 2 are drawn at x without
							    // any shift.
							    if (GameCanvas.direction == -1)
							    {
								    Hero.drawSprite(g, x, y, Hero.images[0], 38, 26, 19, 19);
							    }
							    else if (GameCanvas.direction == 1)
							    {
								    Hero.drawSprite(g, x, y, Hero.images[0], 56, 26, 19, 19);
							    }
							    break;
					    	case 2: // scan
							    System.out.println("in scan 2");
							    break;
					    	case 3: // ship with thrust flame
							    if (frame == 0)
							    {
								    Hero.drawSprite(g, x, y, Hero.images[0], 19, 26, 18, 18);
								    Hero.drawSprite(g, x, y, Hero.images[0], 20, 91, 18, 16);
								    frame = 1;
							    }
							    else
							    {
								    Hero.drawSprite(g, x, y, Hero.images[0], 19, 26, 18, 18);
								    frame = 0;
							    }
							    break;
					    	case 4: // blink, then back to state 0
							    if (blinkCount <= 3)
							    {
								    if (frame == 0)
								    {
									    Hero.drawSprite(g, x, y, Hero.images[0], 20, 70, 18, 16);
									    frame = 1;
								    }
								    else
								    {
									    Hero.drawSprite(g, x, y, Hero.images[0], 0, 26, 18, 21);
									    frame = 0;
								    }
								    ++this.blinkCount;
							    }
							    else
							    {
								    state = 0;
							    }
							    break;
					    	default:
							    Hero.drawSprite(g, x, y, Hero.images[0], 0, 26, 18, 21);
					    }
			    		break;
			    	// Hero Ship Drawing - 2nd ship - End
			    	case 3:// Hero Ship Drawing - 3rd ship - start
			    		switch (state)
					    {
					    	case 0: // normal
							    if (!this.damaged)
							    {
								    if (frame == 0)
								    {
									    Hero.drawSprite(g, x, y, Hero.images[0], 0, 47, 18, 23);
									    frame = 1;
								    }
								    else
								    {
									    Hero.drawSprite(g, x, y, Hero.images[0], 19, 47, 18, 23);
									    frame = 0;
								    }
							    }
							    else
							    {
								    if (frame == 0)
								    {
									    // Ship 3's damaged patch is 18x20, taken from (1,173).
									    drawClipped(g, x, y, Hero.images[0], 18, 20, 1, 173);
									    Hero.drawSprite(g, x, y, Hero.images[0], 19, 47, 18, 20);
									    frame = 1;
								    }
								    else
								    {
									    Hero.drawSprite(g, x, y, Hero.images[0], 19, 47, 18, 20);
									    frame = 0;
								    }
							    }
							    break;
					    	case 1: // moving sideways
							    if (GameCanvas.direction == -1)
							    {
								    Hero.drawSprite(g, x, y, Hero.images[0], 38, 47, 17, 23);
							    }
							    else if (GameCanvas.direction == 1)
							    {
								    Hero.drawSprite(g, x, y, Hero.images[0], 55, 47, 16, 22);
							    }
							    break;
					    	case 2: // scan
							    System.out.println("in scan 3");
							    break;
					    	case 3: // ship with thrust flame
							    if (frame == 0)
							    {
								    Hero.drawSprite(g, x, y, Hero.images[0], 19, 47, 18, 20);
								    Hero.drawSprite(g, x, y, Hero.images[0], 39, 91, 19, 20);
								    frame = 1;
							    }
							    else
							    {
								    Hero.drawSprite(g, x, y, Hero.images[0], 19, 47, 18, 20);
								    frame = 0;
							    }
							    break;
					    	case 4: // blink, then back to state 0
							    if (blinkCount <= 3)
							    {
								    if (frame == 0)
								    {
									    Hero.drawSprite(g, x, y, Hero.images[0], 39, 70, 19, 20);
									    frame = 1;
								    }
								    else
								    {
									    Hero.drawSprite(g, x, y, Hero.images[0], 0, 47, 18, 23);
									    frame = 0;
								    }
								    ++this.blinkCount;
							    }
							    else
							    {
								    state = 0;
							    }
							    break;
					    	default:
							    Hero.drawSprite(g, x, y, Hero.images[0], 0, 47, 18, 23);
					    }
			    		break;
			    	// Hero Ship Drawing - 3rd ship - End
			    	}

			    	// Flame overlay drawn on top of the body in any state. It is separate from
			    	// state 3's own flame and is gated by animFrame, not by frame.
			    	if (this.showThrust)
				    {
					    switch (this.animFrame)
					    {
					    case 1:
					    	switch(Hero.shipType)
					    	{
					    	case 1:
					    		Hero.drawSprite(g, x, y, Hero.images[0], 0, 91, 20, 21);
						    break;
					    	case 2:
					    		Hero.drawSprite(g, x, y, Hero.images[0], 20, 91, 18, 16);
						    break;
					    	case 3:
					    		Hero.drawSprite(g, x, y, Hero.images[0], 39, 91, 19, 20);
						    break;
					    	}
					        break;
					    }
					    // While paused, the flame cycle and frameCounter freeze, but the overlay
					    // is still drawn on frames where animFrame is 1.
					    if (!GameCanvas.paused)
					    {
						    ++this.animFrame;
						    ++this.frameCounter;
					    }
					    if (this.animFrame > 3)
					    {
						    this.animFrame = 1;
					    }
					    // Keeps frameCounter bounded by wrapping it back to 0 after 10000.
					    if (this.frameCounter > 10000)
					    {
						    this.frameCounter = 0;
					    }
				    }
			    }
			    else
			    {
				    // The explosion position is captured once, at the first hit draw, 6 pixels
				    // below the ship. Later ship movement therefore does not move the explosion.
				    if (!this.exploding)
				    {
					    this.exploding = true;
					    this.explosionX = x;
					    this.explosionY = y + 6;
				    }
				    // Each step draws a larger cell with negative offsets, which keeps it roughly
				    // centred on the capture point. For example, step 5 draws a 31x30 cell at
				    // (explosionX-5, explosionY-7). Step 9 clears exploding, sets finished, and
				    // resets the step to 0; the increment below then leaves it at 1.
				    switch (this.explosionStep)
				    {
				    case 1:
					    Hero.drawSprite(g, this.explosionX, this.explosionY, Hero.images[1], 0, 4, 18, 18);
					    break;
				    case 2:
					    Hero.drawSprite(g, this.explosionX - 2, this.explosionY - 4, Hero.images[1], 19, 0, 23, 23);
					    break;
				    case 3:
					    Hero.drawSprite(g, this.explosionX - 4, this.explosionY - 3, Hero.images[1], 44, 0, 27, 26);
					    break;
				    case 4:
					    Hero.drawSprite(g, this.explosionX - 5, this.explosionY - 3, Hero.images[1], 73, 0, 29, 26);
					    break;
				    case 5:
					    Hero.drawSprite(g, this.explosionX - 5, this.explosionY - 7, Hero.images[1], 105, 0, 31, 30);
					    break;
				    case 6:
					    Hero.drawSprite(g, this.explosionX - 4, this.explosionY - 7, Hero.images[1], 138, 0, 32, 30);
					    break;
				    case 7:
					    Hero.drawSprite(g, this.explosionX - 3, this.explosionY - 9, Hero.images[1], 0, 31, 31, 31);
					    break;
				    case 8:
					    Hero.drawSprite(g, this.explosionX - 6, this.explosionY - 9, Hero.images[1], 31, 31, 34, 31);
					    break;
				    case 9:
					    Hero.drawSprite(g, this.explosionX - 4, this.explosionY - 9, Hero.images[1], 65, 31, 33, 31);
					    this.exploding = false;
					    this.explosionStep = 0;
					    finished = true;
					    break;
				    }
				    ++this.explosionStep;
			    }
            }
		}
		catch (Exception e)
		{
			this.game.showMessage("Error in Hero Draw  : " + e.toString(), true);
			result = false;
		}
		// Game logic advances once per draw, so firing cadence is counted in rendered frames.
		this.update();
		return result;
	}

	/**
	 * The argument order differs from drawSprite: clip size first, then source position.
	 */
	private void drawClipped(Graphics g, int x, int y, Image image, int clipWidth, int clipHeight, int srcX, int srcY)
    {
    	try
    	{
	        g.setClip(x, y, clipWidth, clipHeight);
	        g.drawImage(image, x - srcX, y - srcY, Graphics.TOP | Graphics.LEFT);
	        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    	}
    	catch(Exception e)
    	{
    		game.showMessage("sa-5-:" + e.toString(), true);
    	}
    }

	/**
	 * Same clip-and-offset technique as drawClipped. In MIDP, anchor 0 is treated as TOP|LEFT. It
	 * always returns false, and any exception is silently dropped, leaving the clip unrestored.
	 */
	private static boolean drawSprite(Graphics g, int x, int y, Image image,
            int srcX, int srcY, int clipWidth, int clipHeight)
    {
    	boolean result = false;
        try
        {
            g.setClip(x, y, clipWidth, clipHeight);
            g.drawImage(image, x - srcX, y - srcY, 0);
            g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        }
        catch (Exception e) {}
        return result;
    }

	public final boolean update()
    {
    	boolean result = false;
        try
        {
        	super.update();

        	// Auto-fire: fireTimer grows by one per unpaused update. When it reaches 4 and the
        	// ship is not finished, one volley is fired and the timer resets, so the ship shoots
        	// every fourth update.
        	if(this.autoFire)
        	{
                if (!GameCanvas.paused)
                {
                            ++this.fireTimer;
                }
                if (this.fireTimer >= 4 && !game.hero.finished)
                {                    
                    // Volley by weaponType. 1 fires a single 5x10 bullet straight up at speed -10.
                    // 2 fires two 1x5 bullets at -8, one on each side. 3 and 5 fire a spread with
                    // horizontal speeds -2, 0 and 2; they differ only in the centre bullet's type
                    // (3 versus 7). 4 fires a single type-7 bullet. Any other value spawns
                    // nothing, but the timer still resets. For example, with x=50 and width=20 the
                    // side bullets start at x 52 and 66, and the centre bullet at 58.
                    switch (weaponType)
                    {
                        case 1:
                            game.bullets.addElement(new Bullet(this.x + this.width / 2 - 2, this.y - 5, 5, 10, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, -10, (byte)1, game));
                        break;
                        case 2:
                            game.bullets.addElement(new Bullet(this.x + this.width / 2 - 8, this.y + 16, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, -8, (byte)1, game));
                            game.bullets.addElement(new Bullet(this.x + this.width / 2 + 6, this.y + 16, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, -8, (byte)1, game));
                        break;
                        case 3:
                            game.bullets.addElement(new Bullet(this.x + this.width / 2 - 8, this.y + 16, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, -2, -8, (byte)2, game));
                            game.bullets.addElement(new Bullet(this.x + this.width / 2 - 2, this.y - 4, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, -10, (byte)3, game));
                            game.bullets.addElement(new Bullet(this.x + this.width / 2 + 6, this.y + 16, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 2, -8, (byte)4, game));
                        break;
                        case 4:
                    		game.bullets.addElement(new Bullet(this.x + this.width / 2 - 2, this.y - 4, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, -10, (byte)7, game));
                        break;
                        case 5:
                    		game.bullets.addElement(new Bullet(this.x + this.width / 2 - 8, this.y + 16, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, -2, -8, (byte)2, game));
                    		game.bullets.addElement(new Bullet(this.x + this.width / 2 - 2, this.y - 4, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, -10, (byte)7, game));
                			game.bullets.addElement(new Bullet(this.x + this.width / 2 + 6, this.y + 16, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 2, -8, (byte)4, game));
                		break;
                    }
                    this.fireTimer = 0;
                }
        	}
        	else
        	{
        		// cooldown stops at 5 so the byte counter cannot wrap around
        		if(this.fireTimer < 5)
        			++fireTimer;
        		
        		// Manual fire needs firePending to be set elsewhere and the cooldown to be full.
        		// This timer also runs while paused. Clearing firePending makes each request
        		// produce exactly one volley.
        		if(this.fireTimer >= 5 && this.firePending)
        		{
	        		switch(weaponType)
	            	{
	            		case 1:
	            			game.bullets.addElement(new Bullet(this.x + this.width / 2 - 2, this.y - 5, 5, 10, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, -10, (byte)1, game));
	            		break;
	            		case 2:
	            			game.bullets.addElement(new Bullet(this.x + this.width / 2 - 8, this.y + 16, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, -8, (byte)1, game));
	            			game.bullets.addElement(new Bullet(this.x + this.width / 2 + 6, this.y + 16, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, -8, (byte)1, game));
	            		break;
	            		case 3:
	            			game.bullets.addElement(new Bullet(this.x + this.width / 2 - 8, this.y + 16, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, -2, -8, (byte)2, game));
	            			game.bullets.addElement(new Bullet(this.x + this.width / 2 - 2, this.y - 4, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, -10, (byte)3, game));
	            			game.bullets.addElement(new Bullet(this.x + this.width / 2 + 6, this.y + 16, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 2, -8, (byte)4, game));
	            		break;
	            		case 4:
	            			game.bullets.addElement(new Bullet(this.x + this.width / 2 - 2, this.y - 4, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, -10, (byte)7, game));
	            		break;
	            		case 5:
	            			game.bullets.addElement(new Bullet(this.x + this.width / 2 - 8, this.y + 16, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, -2, -8, (byte)2, game));
	                    	game.bullets.addElement(new Bullet(this.x + this.width / 2 - 2, this.y - 4, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 0, -10, (byte)7, game));
	            			game.bullets.addElement(new Bullet(this.x + this.width / 2 + 6, this.y + 16, 1, 5, 0, false, GameCanvas.screenWidth, GameCanvas.screenHeight, 2, -8, (byte)4, game));
	            		break;
	            	}
	        		this.firePending = false;
            		this.fireTimer = 0;	
        		}
        	}
            // Speed is cleared at the end of every update. A speed set between updates is
            // therefore in place only until the next call.
            if (speedX != 0 || speedY != 0)
                setSpeed(0, 0);
            result = true;
        }
        catch(Exception e)
        {
        	System.out.println("Err in Hero Update : " + e);
        }
        return result;
    }
}
