import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator, headless, once per test JVM, stops its thread, and gives each
 * test a new GameCanvas that it steps tick by tick, painting into an image whose pixels it reads.
 */
public abstract class Harness
{
	static final int HERO = 0x40A0FF;
	static final int BULLET = 0xFFFF00;
	static final int ASTEROID = 0x909090;
	static final int EXPLOSION = 0xFF8000;
	private static GameMIDlet midlet;
	GameCanvas game;
	Image frame;

	static synchronized GameMIDlet host()
	{
		if (midlet == null)
		{
			System.setProperty("java.awt.headless", "true");
			Headless.main(new String[] {"--appclassloader", "system", "GameMIDlet"});
			midlet = (GameMIDlet)MIDletBridge.getCurrentMIDlet();
		}
		return midlet;
	}

	@Before
	public void newGame() throws Exception
	{
		host().destroyApp(true);
		Thread.sleep(100);
		GameCanvas.paused = false;
		GameCanvas.direction = 0;
		Hero.shipType = 1;
		Boss.diving = false;
		Boss.rising = true;
		game = new GameCanvas();
		frame = Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight);
	}

	Enemy enemy(int type, int x, int y)
	{
		Enemy enemy = new Enemy(x, y, 18, 18, 1, false, 176, 220, 0, 0, (byte)type, game);
		game.enemies.addElement(enemy);
		return enemy;
	}

	/** One tick of the game thread: tick, then the paint it asks for. */
	void step(int ticks)
	{
		for (int i = 0; i < ticks; i++)
		{
			game.tick();
			game.paint(frame.getGraphics());
		}
	}

	static int pixel(Image image, int x, int y)
	{
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	/** How many pixels of the frame have this colour. */
	int count(int colour)
	{
		return count(colour, 0, 0, frame.getWidth(), frame.getHeight());
	}

	int count(int colour, int x, int y, int width, int height)
	{
		int[] rgb = new int[width * height];
		frame.getRGB(rgb, 0, width, x, y, width, height);
		int n = 0;
		for (int i = 0; i < rgb.length; i++)
			if ((rgb[i] & 0xFFFFFF) == colour)
				n++;
		return n;
	}
}
