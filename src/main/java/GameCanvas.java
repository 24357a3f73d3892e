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
	 * Spawns what this tick brings. Sprites move when paint draws them.
	 */
	public void tick()
	{
		if (paused)
			return;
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
