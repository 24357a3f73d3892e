import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game screen. Its thread runs one tick about every 50 ms: tick spawns and collides, and the
 * paint that follows draws every sprite, whose draw call also moves it.
 */
public class GameCanvas extends Canvas implements Runnable
{
	public static int screenWidth;
	public static int screenHeight;
	public static boolean paused = false;
	/** -1 while the ship moves left, 1 while it moves right, else 0. */
	public static int direction = 0;

	public Vector bgObjects = new Vector();
	public Vector bullets = new Vector();
	public Vector enemyBullets = new Vector();
	public Hero hero;
	public boolean heroHit = false;
	public boolean running = false;
	private Random random = new Random();
	/** The game action of the arrow key held down, or 0. */
	private int heldAction = 0;

	public GameCanvas()
	{
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
		try
		{
			Hero.loadImages();
		}
		catch (IOException e)
		{
			showMessage("Error in Hero Image Creation : " + e.toString(), true);
		}
		hero = new Hero(screenWidth / 2 - 10, screenHeight - 30, 20, 26, 0, false, screenWidth, screenHeight, this);
	}

	public void run()
	{
		while (running)
		{
			tick();
			repaint();
			serviceRepaints();
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	/**
	 * Steers the hero and spawns what this tick brings. Sprites move when paint draws them.
	 */
	public void tick()
	{
		if (paused)
			return;
		// Hero.update clears the speed, so it is set again on every tick, 4 pixels towards the
		// held arrow and never past the screen's edge.
		int dx = 0;
		int dy = 0;
		if (heldAction == LEFT)
			dx = Math.max(-4, -hero.x);
		else if (heldAction == RIGHT)
			dx = Math.min(4, screenWidth - hero.width - hero.x);
		else if (heldAction == UP)
			dy = Math.max(-4, -hero.y);
		else if (heldAction == DOWN)
			dy = Math.min(4, screenHeight - hero.height - hero.y);
		hero.setSpeed(dx, dy);
		bgObjects.addElement(new BgObject(random.nextInt(screenWidth), 0, 1, 1, 0, false, screenWidth, screenHeight, 0, 1 + random.nextInt(3), (byte)6, this));
	}

	protected void paint(Graphics g)
	{
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		// A star that leaves the screen removes itself, so the list is walked from its end.
		for (int i = bgObjects.size() - 1; i >= 0; i--)
			((BgObject)bgObjects.elementAt(i)).draw(g);
		hero.draw(g);
		drawBullets(g, bullets);
		drawBullets(g, enemyBullets);
	}

	protected void keyPressed(int keyCode)
	{
		if (keyCode == KEY_POUND)
			paused = !paused;
		else if (keyCode == KEY_NUM0)
			hero.autoFire = !hero.autoFire;
		else if (keyCode >= KEY_NUM1 && keyCode <= KEY_NUM3)
			Hero.shipType = keyCode - KEY_NUM0;
		else if (keyCode >= KEY_NUM4 && keyCode <= KEY_NUM8)
			hero.weaponType = (byte)(keyCode - KEY_NUM3);
		else
		{
			int action = getGameAction(keyCode);
			if (action == FIRE)
				hero.firePending = true;
			else if (action == LEFT || action == RIGHT)
			{
				heldAction = action;
				direction = action == LEFT ? -1 : 1;
				hero.state = 1;
			}
			else if (action == UP)
			{
				heldAction = action;
				hero.state = 3;
				hero.showThrust = true;
			}
			else if (action == DOWN)
				heldAction = action;
		}
	}

	protected void keyReleased(int keyCode)
	{
		if (heldAction != 0 && getGameAction(keyCode) == heldAction)
		{
			heldAction = 0;
			direction = 0;
			hero.state = 0;
			hero.showThrust = false;
		}
	}

	private void drawBullets(Graphics g, Vector list)
	{
		for (int i = list.size() - 1; i >= 0; i--)
		{
			Bullet bullet = (Bullet)list.elementAt(i);
			bullet.draw(g);
			if (bullet.finished || bullet.dead)
				list.removeElementAt(i);
		}
	}

	public void showMessage(String message, boolean error)
	{
		System.out.println(message);
	}
}
