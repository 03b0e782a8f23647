/*
 * Plays the level select screen headlessly. A fresh save opens only level 1, and a saved progress
 * string read back on restart opens the levels after it. A drag pages the grid without moving the
 * tile or starting a level, and a tap on an open tile starts that level.
 */
package com.my.game.linkup.Level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.HeadlessGame;
import com.my.game.linkup.model.ModeScreen;
import com.my.game.linkup.screen.FishGameScreen;

import java.util.ArrayList;

import org.junit.Test;

public class LevelScreenTest {
	@Test
	public void savedProgressOpensLevelsAndAnOpenTileStartsItsLevel() {
		GameMain game = HeadlessGame.start();
		game.ShowLevel();
		ArrayList<GameLevel> levels = ((LevelScreen) game.getScreen()).mLevelManage.getAllActors();
		assertEquals(36, levels.size());
		assertTrue(levels.get(0).IsUnlock() && levels.get(1).Islock());

		Preferences prefs = Gdx.app.getPreferences("game-linkup-preferences");
		// Writes two finished levels with 3 and 2 stars; restart then reads them back, as a second
		// launch of the program does.
		prefs.putString("fish-level", "1 3,2 2,");
		prefs.flush();
		game = HeadlessGame.restart();
		game.ShowLevel();
		HeadlessGame.frames(60);
		LevelScreen screen = (LevelScreen) game.getScreen();
		levels = screen.mLevelManage.getAllActors();
		assertTrue(levels.get(0).IsFinish() && levels.get(1).IsFinish());
		assertEquals(2, levels.get(1).attribute.GetStars());
		assertTrue(levels.get(2).IsUnlock() && levels.get(3).Islock());

		GameLevel third = levels.get(2);
		float x = third.getX();
		// A 500-pixel drag to the left settles on the second page at scroll 800. The dragged tile
		// keeps its own x, and no level starts.
		HeadlessGame.drag(third, -500);
		HeadlessGame.frames(30);
		assertEquals(800, screen.mLevelManage.scroll.getScrollX(), 0f);
		assertEquals(x, third.getX(), 0f);
		assertSame(screen, game.getScreen());

		screen.mLevelManage.scroll.setScrollX(0);
		HeadlessGame.frames(60);
		// Level 4 is still locked, so tapping it leaves level select current.
		HeadlessGame.click(levels.get(3));
		assertSame(screen, game.getScreen());
		HeadlessGame.click(third);
		assertTrue(game.getScreen() instanceof FishGameScreen);
		assertSame(third, screen.CurrentLevel());

		game.ShowLevel();
		// A press and release at stage point (92, 48), near the lower-left corner, leads back to
		// the mode screen.
		HeadlessGame.press(92, 48);
		HeadlessGame.release();
		assertTrue(game.getScreen() instanceof ModeScreen);
	}
}
