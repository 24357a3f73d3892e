/*
 * Checks Sprite.update's rule that a box is finished only once it lies wholly off the screen, and
 * that paint then drops it from its list.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SpriteTest extends Harness
{
	@Test
	public void spritesThatLeaveTheScreenAreDropped()
	{
		BgObject star = new BgObject(10, 218, 1, 1, 0, false, 176, 220, 0, 3, (byte)6, game);
		Bullet gone = new Bullet(50, 0, 5, 10, 0, false, 176, 220, 0, -10, (byte)1, game);
		// Moving up 9 leaves y at -9, so y + height is 1 and one row stays on screen; moving 10
		// would make it 0.
		Bullet halfOut = new Bullet(100, 0, 5, 10, 0, false, 176, 220, 0, -9, (byte)1, game);
		game.bgObjects.addElement(star);
		game.bullets.addElement(gone);
		game.bullets.addElement(halfOut);
		game.paint(frame.getGraphics());
		assertTrue(star.finished);
		assertFalse(game.bgObjects.contains(star));
		assertTrue(gone.finished);
		assertFalse(game.bullets.contains(gone));
		assertFalse(halfOut.finished);
		assertTrue(game.bullets.contains(halfOut));
	}
}
