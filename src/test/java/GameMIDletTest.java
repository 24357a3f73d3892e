import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Job 1: the MIDlet, started by the host, runs the game on its own thread. */
public class GameMIDletTest
{
	@Test
	public void startShowsFallingStarsAndTheFiringHero() throws Exception
	{
		GameMIDlet midlet = Harness.host();
		Thread.sleep(1000);
		GameCanvas game = (GameCanvas)Display.getDisplay(midlet).getCurrent();
		assertEquals(176, GameCanvas.screenWidth);
		assertEquals(220, GameCanvas.screenHeight);
		assertTrue(game.bgObjects.size() > 5);
		Bullet bullet = (Bullet)game.bullets.lastElement();
		int y = bullet.y;
		Thread.sleep(300);
		assertTrue(bullet.y < y);
		midlet.destroyApp(true);
		Thread.sleep(200);

		// enemies are drawn over the stars
		game.enemies.removeAllElements();
		Image frame = Image.createImage(176, 220);
		game.paint(frame.getGraphics());
		int shown = 0;
		for (int i = 0; i < game.bgObjects.size(); i++)
		{
			// draw paints the star, then moves it down by its speed; the hero and the bullets are
			// painted over the stars
			BgObject star = (BgObject)game.bgObjects.elementAt(i);
			assertTrue(star.speedY >= 1 && star.speedY <= 3);
			int colour = Harness.pixel(frame, star.x, star.y - star.speedY);
			assertTrue(colour == 0xFFFFFF || colour == Harness.BULLET || colour == Harness.HERO);
			if (colour == 0xFFFFFF)
				shown++;
		}
		assertTrue(shown > game.bgObjects.size() / 2);
		assertEquals(78, game.hero.x);
		assertEquals(190, game.hero.y);
		assertEquals(Harness.HERO, Harness.pixel(frame, 88, 200));
		Bullet shot = (Bullet)game.bullets.lastElement();
		assertEquals(Harness.BULLET, Harness.pixel(frame, shot.x, shot.y + 10));
	}
}
