/*
 * Checks how waves follow each level's type list, when an enemy fires, how a hero bullet or a ram
 * explodes an enemy, and how two hits end the game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 4, 5 and 6: waves, shooting them down, getting hit. */
public class EnemyTest extends Harness
{
	private byte sentType()
	{
		return ((Enemy)game.enemies.lastElement()).type;
	}

	@Test
	public void levelsSendTheirTypesInTurnEveryTwentyFiveTicks()
	{
		game.hero.autoFire = false;
		// A send needs ++ticks % 25 == 0, which is first true on tick 25.
		step(24);
		assertEquals(0, game.enemies.size());
		step(1);
		Enemy asteroid = (Enemy)game.enemies.lastElement();
		assertEquals(1, asteroid.type);
		assertEquals(2, asteroid.speedY);
		assertEquals(ASTEROID, pixel(frame, asteroid.x + 5, asteroid.y));
		step(25);
		assertEquals(2, sentType());
		step(25);
		// Level 1 has two types, so the third send, where sent % 2 is 0, is type 1 again.
		assertEquals(1, sentType());

		// loadLevel resets sent but not ticks, which stand at 75, so each step(25) still ends on a
		// send.
		game.loadLevel(2);
		// The seventh send wraps: 6 % 6 is 0, giving type 3 again.
		int[] types = {3, 4, 5, 6, 16, 17, 3};
		for (int i = 0; i < types.length; i++)
		{
			step(25);
			Enemy enemy = (Enemy)game.enemies.lastElement();
			assertEquals(types[i], enemy.type);
			assertEquals(0, enemy.speedY);
			// level 2 has no sheet of its own: its enemies are cut from the hero's
			assertEquals(HERO, pixel(frame, enemy.x + 5, enemy.y + 5));
			// gone before their shots can reach the hero
			game.enemies.removeAllElements();
			game.enemyBullets.removeAllElements();
		}
	}

	@Test
	public void anEnemyFiresIntoEnemyBulletsAfterItsInterval()
	{
		game.hero.autoFire = false;
		enemy(4, 10, 20);
		step(14);
		assertEquals(0, game.enemyBullets.size());
		step(1);
		assertEquals(1, game.enemyBullets.size());
		assertEquals(8, ((Bullet)game.enemyBullets.elementAt(0)).speedY);
		assertEquals(0, game.bullets.size());
	}

	@Test
	public void aHeroBulletExplodesAnEnemyWhichIsDroppedOnceDead()
	{
		Enemy enemy = enemy(3, 80, 100);
		// The bullet's box from 85,105 lies inside the enemy's 80..98 by 100..118, and tick tests
		// it before paint moves it.
		Bullet bullet = new Bullet(85, 105, 5, 10, 0, false, 176, 220, 0, -10, (byte)1, game);
		game.bullets.addElement(bullet);
		step(1);
		assertTrue(enemy.exploding);
		assertFalse(game.bullets.contains(bullet));
		step(2);
		assertTrue(count(EXPLOSION) > 0);
		step(7);
		assertTrue(enemy.dead);
		assertFalse(game.enemies.contains(enemy));
	}

	@Test
	public void twoHitsDestroyTheHeroAndEndTheGame()
	{
		Hero hero = game.hero;
		// A still bullet inside the hero's box; tick removes it on the hit.
		game.enemyBullets.addElement(new Bullet(hero.x + 5, hero.y + 5, 1, 5, 0, false, 176, 220, 0, 0, (byte)12, game));
		step(1);
		assertTrue(hero.damaged);
		assertEquals(4, hero.state);
		assertFalse(game.heroHit);
		assertEquals(0, game.enemyBullets.size());
		step(4);
		assertEquals(0, hero.state);
		game.enemyBullets.addElement(new Bullet(hero.x + 5, hero.y + 5, 1, 5, 0, false, 176, 220, 0, 0, (byte)12, game));
		// The hero is already damaged, so this hit sets heroHit instead.
		step(1);
		assertTrue(game.heroHit);
		assertFalse(hero.finished);
		step(3);
		assertTrue(count(EXPLOSION) > 0);
		step(6);
		assertTrue(hero.finished);
		// Once the hero is finished, tick sends no more enemies, so the list stays empty.
		game.enemies.removeAllElements();
		step(100);
		assertEquals(0, game.enemies.size());
		// GAME OVER, in white, across the middle of the screen
		assertTrue(count(0xFFFFFF, 40, 90, 96, 25) > 40);
	}

	@Test
	public void anEnemyThatRamsTheHeroEndsInTheBigExplosion()
	{
		game.hero.autoFire = false;
		// At y 186 the enemy's box overlaps the hero's, which spans 190..216 down and 78..98
		// across.
		Enemy enemy = enemy(3, 80, 186);
		step(1);
		assertTrue(enemy.exploding);
		assertTrue(enemy.bigExplosion);
		assertTrue(game.hero.damaged);
		step(9);
		assertEquals(15, enemy.type);
		assertFalse(enemy.exploding);
		// what the explosion leaves behind is not hit again
		step(5);
		// Type 15 fails live, so the remains never call hitHero a second time.
		assertFalse(game.heroHit);
	}
}
