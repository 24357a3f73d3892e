/*
 * Drives a level to its boss by stepping tick then paint, kills the boss with exactly 20 bullets
 * and follows its explosion into the next level, including the wrap from level 6 back to level 1.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 7: the boss of each level, and the next level. */
public class BossTest extends Harness
{
	static final int BOSS1 = 0xE02020;
	static final int POWER_STATION = 0x20C0C0;
	static final int BOSS_EXPLOSION = 0xFFC000;

	/** Sends the level's 12 enemies, each gone before it can reach the hero, then the boss. */
	private Boss reachBoss()
	{
		// With no volleys of the hero's own, only the bullets killBoss adds can reach the boss, so
		// bossHits stays exact.
		game.hero.autoFire = false;
		for (int i = 0; i < 12; i++)
		{
			step(25);
			assertNull(game.boss);
			game.enemies.removeAllElements();
			game.enemyBullets.removeAllElements();
		}
		// The 13th interval finds sent at 12 and no boss, so tick builds it.
		step(25);
		return game.boss;
	}

	/** Puts 20 hero bullets on the boss, one a tick. */
	private void killBoss(Boss boss)
	{
		for (int i = 0; i < 20; i++)
		{
			assertFalse(boss.dead);
			game.bullets.addElement(new Bullet(boss.x + 20, boss.y + 20, 5, 10, 0, false, 176, 220, 0, -10, (byte)1, game));
			step(1);
		}
		assertTrue(boss.dead);
	}

	@Test
	public void afterTwelveEnemiesTheBossComesAndFires()
	{
		Boss boss = reachBoss();
		assertEquals(1, Boss.kind);
		assertTrue(count(BOSS1) > 0);
		step(23);
		assertTrue(game.enemyBullets.size() >= 5);
		boss.x = game.hero.x;
		boss.y = game.hero.y;
		step(1);
		assertTrue(game.hero.damaged);
	}

	@Test
	public void twentyHitsKillTheBossAndTheNextLevelStarts()
	{
		Boss boss = reachBoss();
		Enemy asteroid = enemy(1, 0, 0);
		asteroid.setSpeed(0, 2);
		killBoss(boss);
		int shots = game.enemyBullets.size();
		for (int i = 0; i < 24; i++)
			boss.draw(frame.getGraphics());
		assertEquals(shots, game.enemyBullets.size());
		assertEquals(0, count(BOSS1));
		// killBoss's last tick already raised bossExplosion to 1; these steps take it to 6, and
		// the fifth loads level 2.
		for (int i = 1; i <= 5; i++)
		{
			assertEquals(1, game.level);
			assertTrue(count(BOSS_EXPLOSION) > 0);
			step(1);
		}
		assertEquals(2, game.level);
		assertNull(game.boss);
		assertEquals(0, count(BOSS_EXPLOSION));
		assertFalse(game.enemies.contains(asteroid));
		// Ticks stand at 350 here, so the next send comes on tick 375, with level 2's first type.
		step(25);
		assertEquals(3, ((Enemy)game.enemies.lastElement()).type);
	}

	@Test
	public void levelSixHasThePowerStationAndLeadsBackToLevelOne()
	{
		game.loadLevel(6);
		Boss boss = reachBoss();
		assertEquals(11, Boss.kind);
		assertEquals(POWER_STATION, pixel(frame, boss.x + 30, boss.y + 30));
		killBoss(boss);
		// Five ticks take bossExplosion from 1 to 6, and 6 % 6 + 1 loads level 1.
		step(5);
		assertEquals(1, game.level);
	}
}
