/*
 * Sends key codes straight to the canvas's handlers and checks how held arrows move and tilt the
 * ship, how number keys change weapon, ship and auto fire, and how pound pauses.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/** Jobs 2, 3 and 8: keys sent to the game's canvas. */
public class KeysTest extends Harness
{
	@Test
	public void holdingRightTiltsTheShipUpToTheEdgeAndReleasingStraightensIt()
	{
		// getKeyCode gives a device key whose game action is RIGHT, which is what keyPressed
		// compares with.
		int right = game.getKeyCode(Canvas.RIGHT);
		game.keyPressed(right);
		step(1);
		assertEquals(1, GameCanvas.direction);
		assertEquals(1, game.hero.state);
		// The hero starts at 176 / 2 - 10 = 78, and one tick adds min(4, 156 - 78) = 4.
		assertEquals(82, game.hero.x);
		// the tilted cell is drawn 2 pixels right of the ship's box
		assertEquals(0, pixel(frame, 79, 200));
		assertEquals(HERO, pixel(frame, 80, 200));
		step(30);
		// 82 + 30 * 4 would be 202, but dx shrinks to 0 once x reaches 176 - 20 = 156.
		assertEquals(156, game.hero.x);
		game.keyReleased(right);
		assertEquals(0, GameCanvas.direction);
		assertEquals(0, game.hero.state);
		step(1);
		assertEquals(156, game.hero.x);
		assertEquals(HERO, pixel(frame, 156, 200));
	}

	@Test
	public void upShowsThrustAndMovesUp()
	{
		int up = game.getKeyCode(Canvas.UP);
		game.keyPressed(up);
		assertEquals(3, game.hero.state);
		assertTrue(game.hero.showThrust);
		step(2);
		assertEquals(182, game.hero.y);
		game.keyReleased(up);
		assertFalse(game.hero.showThrust);
		game.keyPressed(game.getKeyCode(Canvas.DOWN));
		step(5);
		// Down is capped at 220 - 26 = 194: y goes from 182 to 186, 190, 194, then holds.
		assertEquals(194, game.hero.y);
	}

	@Test
	public void weaponAndShipKeysChangeTheVolleyAndTheCells()
	{
		step(1);
		assertTrue(count(HERO) >= 480);
		// Weapon is keyCode - KEY_NUM3 and ship is keyCode - KEY_NUM0, so 6 gives weapon 3 and 2
		// gives ship 2.
		game.keyPressed(Canvas.KEY_NUM6);
		game.keyPressed(Canvas.KEY_NUM2);
		assertEquals(3, game.hero.weaponType);
		step(4);
		assertEquals(3, game.bullets.size());
		assertEquals(-2, ((Bullet)game.bullets.elementAt(0)).speedX);
		assertEquals(0, ((Bullet)game.bullets.elementAt(1)).speedX);
		assertEquals(2, ((Bullet)game.bullets.elementAt(2)).speedX);
		// ship 2's cells are 18 pixels wide and at most 21 tall
		assertTrue(count(HERO) <= 18 * 21);
	}

	@Test
	public void withoutAutoFireEachFirePressFiresOneVolleyAfterTheCooldown()
	{
		// The hero starts with auto fire on, so this press turns it off.
		game.keyPressed(Canvas.KEY_NUM0);
		assertFalse(game.hero.autoFire);
		step(10);
		assertEquals(0, game.bullets.size());
		int fire = game.getKeyCode(Canvas.FIRE);
		game.keyPressed(fire);
		step(1);
		assertEquals(1, game.bullets.size());
		game.keyPressed(fire);
		step(4);
		assertEquals(1, game.bullets.size());
		step(1);
		assertEquals(2, game.bullets.size());
		step(10);
		assertEquals(2, game.bullets.size());
	}

	@Test
	public void poundPausesAndResumes()
	{
		// The boss is built here, outside loadLevel, so its level 2 images are loaded first.
		Boss.loadImages(2);
		game.boss = new Boss(50, 20, 64, 69, 0, false, 176, 220, 0, 0, (byte)2, game);
		step(4);
		Bullet bullet = (Bullet)game.bullets.elementAt(0);
		Enemy asteroid = enemy(1, 10, 50);
		asteroid.setSpeed(0, 2);
		int stars = game.bgObjects.size();
		game.keyPressed(Canvas.KEY_POUND);
		assertTrue(GameCanvas.paused);
		int y = bullet.y;
		int shots = game.enemyBullets.size();
		// While paused, tick returns at once, so no stars, enemies or hits are added, and
		// Sprite.update stops moving sprites, though paint still runs.
		step(30);
		assertEquals(shots, game.enemyBullets.size());
		assertEquals(y, bullet.y);
		assertEquals(50, asteroid.y);
		assertEquals(stars, game.bgObjects.size());
		assertEquals(1, game.enemies.size());
		game.keyPressed(Canvas.KEY_POUND);
		step(1);
		assertEquals(y - 10, bullet.y);
		assertEquals(52, asteroid.y);
		// pauseApp sets the same static flag, shared with the host's canvas; Harness clears it
		// before each test.
		host().pauseApp();
		assertTrue(GameCanvas.paused);
	}
}
