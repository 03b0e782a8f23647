/*
 * Drives LevelManage through the real level screen. Finishing the current level unlocks the next
 * one, the save string lists the finished levels, and finishing the last level wraps back to the
 * first.
 */
package com.my.game.linkup.Level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.my.game.linkup.GameMain;
import com.my.game.linkup.HeadlessGame;

import java.util.ArrayList;

import org.junit.Test;

public class LevelManageTest {
	@Test
	public void finishingUnlocksTheNextLevelAndTheSaveStringHoldsFinishedLevels() {
		GameMain game = HeadlessGame.start();
		game.ShowLevel();
		LevelManage manage = ((LevelScreen) game.getScreen()).mLevelManage;
		ArrayList<GameLevel> levels = manage.getAllActors();
		manage.update(levels.get(0));
		// While the current level is unfinished, next returns that same level.
		assertSame(levels.get(0), manage.next());

		levels.get(0).attribute.star_number = 3;
		manage.CurrentLevelFinish();
		assertTrue(levels.get(0).IsFinish() && levels.get(1).IsUnlock());
		assertSame(levels.get(1), manage.next());
		levels.get(1).attribute.star_number = 2;
		manage.CurrentLevelFinish();
		// Each finished level is saved as its 1-based number, a space, its stars and a comma.
		assertEquals("1 3,2 2,", manage.levelToString());
		// a finished level stays as it is
		manage.update(levels.get(0));
		assertSame(levels.get(0), manage.CurrentLevelFinish());
		assertTrue(levels.get(2).IsUnlock());

		// Finishing level 36, the last of the list, makes level 1 current again.
		manage.update(levels.get(35));
		manage.CurrentLevelFinish();
		assertSame(levels.get(0), manage.current());
	}
}
