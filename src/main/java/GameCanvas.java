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
	public Vector enemies = new Vector();
	public Hero hero;
	public Boss boss;
	public boolean heroHit = false;
	public boolean running = false;
	private Random random = new Random();
	/** The game action of the arrow key held down, or 0. */
	private int heldAction = 0;
	public int level = 0;
	private int ticks = 0;
	/** Enemies sent on this level; the boss comes after 12. */
	private int sent = 0;
	private int bossHits = 0;
	/** The step of the boss's explosion, 1 to 5, once it is dead. */
	private int bossExplosion = 0;
	/** The enemy types of each level, sent in turn. */
	private static final byte[][] levelTypes = {{1, 2}, {3, 4, 5, 6, 16, 17}, {8, 9}, {7, 11}, {7, 11}, {12, 13, 7, 11}};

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
		loadLevel(1);
	}

	void loadLevel(int next)
	{
		if (level > 0)
		{
			Enemy.unloadImages(level);
			Boss.unloadImages(level);
			enemies.removeAllElements();
		}
		level = next;
		Enemy.loadImages(level);
		Boss.loadImages(level);
		sent = 0;
		boss = null;
		bossHits = 0;
		bossExplosion = 0;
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
	 * Steers the hero, spawns what this tick brings and settles the hits. Sprites move when paint
	 * draws them.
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
		if (!hero.finished && ++ticks % 25 == 0)
		{
			if (sent < 12)
				sendEnemy();
			else if (boss == null)
				boss = new Boss(screenWidth / 2 - 32, 20, 64, 69, 0, false, screenWidth, screenHeight, 0, 0, level < 6 ? (byte)level : (byte)11, this);
		}
		for (int i = bullets.size() - 1; i >= 0; i--)
		{
			Bullet bullet = (Bullet)bullets.elementAt(i);
			if (boss != null && !boss.dead && overlaps(bullet, boss))
			{
				bullets.removeElementAt(i);
				if (++bossHits == 20)
					boss.dead = true;
				continue;
			}
			for (int j = 0; j < enemies.size(); j++)
			{
				Enemy enemy = (Enemy)enemies.elementAt(j);
				if (live(enemy) && overlaps(bullet, enemy))
				{
					enemy.exploding = true;
					bullets.removeElementAt(i);
					break;
				}
			}
		}
		if (!heroHit)
		{
			for (int i = enemyBullets.size() - 1; i >= 0; i--)
			{
				if (overlaps((Bullet)enemyBullets.elementAt(i), hero))
				{
					enemyBullets.removeElementAt(i);
					hitHero();
				}
			}
			for (int i = 0; i < enemies.size(); i++)
			{
				Enemy enemy = (Enemy)enemies.elementAt(i);
				if (live(enemy) && overlaps(enemy, hero))
				{
					enemy.exploding = true;
					enemy.bigExplosion = true;
					hitHero();
				}
			}
			if (boss != null && !boss.dead && overlaps(boss, hero))
				hitHero();
		}
		// After the boss's explosion the next level loads; after level 6 comes level 1.
		if (boss != null && boss.dead && ++bossExplosion > 5)
			loadLevel(level % 6 + 1);
	}

	private void sendEnemy()
	{
		byte[] types = levelTypes[level - 1];
		byte type = types[sent % types.length];
		// Enemy.move has no case for these types, so they fall at the Sprite's own speed.
		int speedY = type == 1 || type == 2 || type == 8 || type == 9 ? 2 : 0;
		enemies.addElement(new Enemy(random.nextInt(screenWidth - 18), 0, 18, 18, 1, false, screenWidth, screenHeight, 0, speedY, type, this));
		sent++;
	}

	/** The first hit damages the hero, who blinks; the next one destroys it. */
	private void hitHero()
	{
		if (!hero.damaged)
		{
			hero.damaged = true;
			hero.state = 4;
			hero.blinkCount = 0;
		}
		else
			heroHit = true;
	}

	/** Type 15 is what a big explosion leaves behind: it draws nothing and is not hit. */
	private static boolean live(Enemy enemy)
	{
		return !enemy.dead && !enemy.exploding && enemy.type != 15;
	}

	private static boolean overlaps(Sprite a, Sprite b)
	{
		return a.x < b.x + b.width && b.x < a.x + a.width && a.y < b.y + b.height && b.y < a.y + a.height;
	}

	protected void paint(Graphics g)
	{
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		// A star that leaves the screen removes itself, so the list is walked from its end.
		for (int i = bgObjects.size() - 1; i >= 0; i--)
			((BgObject)bgObjects.elementAt(i)).draw(g);
		for (int i = enemies.size() - 1; i >= 0; i--)
		{
			Enemy enemy = (Enemy)enemies.elementAt(i);
			enemy.draw(g);
			if (enemy.dead || enemy.finished)
				enemies.removeElementAt(i);
		}
		if (boss != null)
		{
			if (!boss.dead)
				boss.draw(g);
			else
				Enemy.drawExplosion(g, boss.x, boss.y, bossExplosion);
		}
		hero.draw(g);
		drawBullets(g, bullets);
		drawBullets(g, enemyBullets);
		if (hero.finished)
		{
			g.setColor(255, 255, 255);
			g.drawString("GAME OVER", screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.BASELINE);
		}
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
