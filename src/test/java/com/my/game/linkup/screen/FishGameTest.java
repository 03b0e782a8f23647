/*
 * Drives fish mode through a headless game to check how a level ends and what its overlays do.
 * Each test starts from BoardTest.level1(), changes the board with BoardTest helpers and moves
 * time with HeadlessGame.frames. It then casts GameMain's current screen to the overlay it
 * expects, clicks its buttons with HeadlessGame.click, and checks the shared FishGameScreen, its
 * world and BoardTest.levels.
 */
package com.my.game.linkup.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.my.game.linkup.Assets;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.HeadlessGame;
import com.my.game.linkup.Level.GameLevel;
import com.my.game.linkup.world.WorldRender;

import org.junit.Test;

public class FishGameTest {
	/** Clears the board pair by pair, as a player does. */
	static void clear(int[][] maps) {
		// The loop ends only if each removeAPair lowers the tile count, and removing the last pair
		// is what ends the level.
		while (BoardTest.tiles(maps) > 0)
			BoardTest.removeAPair(maps);
	}

	@Test
	public void aClearedLevelIsFinishedWithStarsSavedAndNextStartsTheNextLevel() {
		FishGameScreen fish = BoardTest.level1();
		GameMain game = HeadlessGame.game();
		GameLevel first = BoardTest.levels.CurrentLevel();
		clear(fish.mWorld.GetMaps());
		// No frames run after clearing, so the switch to the game-over overlay must already have
		// happened inside the last removal.
		FishGameScreen.GameOverScreen over = (FishGameScreen.GameOverScreen) game.getScreen();
		assertEquals(Assets.gLanguage.getSuccess(), over.window.getTitleLabel().getText().toString());
		assertTrue(first.IsFinish());
		assertEquals(3, fish.mattr.GetStars());
		assertEquals("1 3,", Gdx.app.getPreferences("game-linkup-preferences").getString("fish-level"));

		// Next keeps the same screen object but loads a new level whose board again holds 16
		// tiles. The screen and its world must still share one attribute object.
		HeadlessGame.click(over.nextButton);
		assertSame(fish, game.getScreen());
		GameLevel second = BoardTest.levels.CurrentLevel();
		assertNotSame(first, second);
		assertSame(fish.mattr, fish.mWorld.mAttribute);
		assertEquals(16, BoardTest.tiles(fish.mWorld.GetMaps()));
	}

	@Test
	public void timeRunningOutShowsTheFailOverlayAndReplayStartsTheLevelAnew() {
		FishGameScreen fish = BoardTest.level1();
		GameMain game = HeadlessGame.game();
		BoardTest.tap(1, 1);
		// This waits at most 1500 single frames for the screen to change; if time never runs out,
		// the cast that follows throws ClassCastException.
		for (int i = 0; i < 1500 && game.getScreen() == fish; i++)
			HeadlessGame.frames(1);
		FishGameScreen.GameOverScreen over = (FishGameScreen.GameOverScreen) game.getScreen();
		assertFalse(over.isSuccess);
		assertEquals(Assets.gLanguage.getFail(), over.window.getTitleLabel().getText().toString());
		assertFalse(BoardTest.levels.CurrentLevel().IsFinish());
		HeadlessGame.click(over.preButton);
		assertSame(fish, game.getScreen());
		assertEquals(16, BoardTest.tiles(fish.mWorld.GetMaps()));
		assertEquals(fish.mattr.all_time, fish.mattr.time);

		// A second fail call reuses the same overlay object, and its title stays the fail text.
		fish.GameOver(false);
		assertEquals(Assets.gLanguage.getFail(), over.window.getTitleLabel().getText().toString());
		assertFalse(BoardTest.levels.CurrentLevel().IsFinish());
	}

	@Test
	public void pauseOverlayResumesRetriesOrGoesToLevelSelect() {
		FishGameScreen fish = BoardTest.level1();
		GameMain game = HeadlessGame.game();
		// Removing one pair takes the 16-tile start down to 14, so the tile count tells resume
		// apart from restart.
		BoardTest.removeAPair(fish.mWorld.GetMaps());

		BoardTest.tapItem(WorldRender.GAME_EXIT);
		FishGameScreen.GamePauseScreen pause = (FishGameScreen.GamePauseScreen) game.getScreen();
		HeadlessGame.frames(60);
		HeadlessGame.click(pause.resume);
		assertSame(fish, game.getScreen());
		assertEquals(14, BoardTest.tiles(fish.mWorld.GetMaps()));

		BoardTest.tapItem(WorldRender.GAME_EXIT);
		HeadlessGame.frames(60);
		HeadlessGame.click(pause.restart);
		assertSame(fish, game.getScreen());
		assertEquals(16, BoardTest.tiles(fish.mWorld.GetMaps()));

		BoardTest.tapItem(WorldRender.GAME_EXIT);
		HeadlessGame.frames(60);
		HeadlessGame.click(pause.menu);
		assertSame(BoardTest.levels, game.getScreen());
	}
}
