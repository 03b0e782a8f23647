/*
 * Tests classic match mode on a headless game: moving to the next level, the time-out overlay,
 * saving on pause with resume from the begin menu, app pause and resume, and the rule for storing
 * a high score. The helpers enter the mode and let 60 frames pass, pause by tapping the exit item,
 * and wait frame by frame for the game-over overlay. Scores and the unfinished flag are read back
 * from the "game-linkup-preferences" store.
 */
package com.my.game.linkup.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Rectangle;
import com.my.game.linkup.Assets;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.HeadlessGame;
import com.my.game.linkup.menu.MainScreen;
import com.my.game.linkup.model.ModeScreen;
import com.my.game.linkup.world.GameWorld;
import com.my.game.linkup.world.WorldRender;

import org.junit.Test;

public class MatchGameTest {
	/**
	 * Entering shows the game itself when nothing is saved, but shows beginMenu after an
	 * unfinished game was left, as the resume test checks. classics() casts to MatchGameScreen, so
	 * it fits only the first case.
	 */
	private static void enter() {
		HeadlessGame.game().ShowMatchMode();
		HeadlessGame.frames(60);
	}

	private static MatchGameScreen classics() {
		enter();
		return (MatchGameScreen) HeadlessGame.game().getScreen();
	}

	private static void pause() {
		BoardTest.tapItem(WorldRender.GAME_EXIT);
		HeadlessGame.frames(60);
	}

	/**
	 * This runs single frames until the screen changes, up to 10000 of them; if it never changes,
	 * the cast throws ClassCastException.
	 */
	private static MatchGameScreen.GameOverScreen waitForGameOver(MatchGameScreen match) {
		for (int i = 0; i < 10000 && HeadlessGame.game().getScreen() == match; i++)
			HeadlessGame.frames(1);
		return (MatchGameScreen.GameOverScreen) HeadlessGame.game().getScreen();
	}

	@Test
	public void aClearedBoardStartsTheNextLevelAndTimeOutSavesABetterScore() {
		GameMain game = HeadlessGame.start();
		MatchGameScreen match = classics();
		int[][] maps = match.mWorld.GetMaps();
		// The loop stops with one pair left, so the score and time just before the last removal
		// can be recorded.
		while (BoardTest.tiles(maps) > 2)
			BoardTest.removeAPair(match.mWorld.GetMaps());
		int score = match.mattr.score, time = match.mattr.time;
		BoardTest.removeAPair(match.mWorld.GetMaps());
		assertEquals(2, match.mattr.id);
		// Clearing the board adds at least ten points per remaining time unit: with time 40, the
		// score rises by at least 400. The next level, id 2, starts with 60 tiles.
		assertTrue(match.mattr.score >= score + time * 10);
		assertEquals(60, BoardTest.tiles(match.mWorld.GetMaps()));

		MatchGameScreen.GameOverScreen over = waitForGameOver(match);
		score = match.mattr.score;
		// The first game-over shows 0 as the earlier best, while the store and GetMatchScore
		// already hold the new score.
		assertEquals(Assets.gLanguage.getMaxScore() + 0, over.highText.getText().toString());
		assertEquals(Assets.gLanguage.getCurrentScore() + score, over.currentText.getText().toString());
		assertEquals(score, Gdx.app.getPreferences("game-linkup-preferences").getInteger("match-high-score"));
		assertEquals(score, game.GetMatchScore());

		HeadlessGame.click(over.preButton);
		assertSame(match, game.getScreen());
		assertEquals(1, match.mattr.id);
		assertEquals(0, match.mattr.score);
		over = waitForGameOver(match);
		assertEquals(Assets.gLanguage.getMaxScore() + score, over.highText.getText().toString());
		HeadlessGame.click(over.menuButton);
		assertTrue(game.getScreen() instanceof MainScreen);
	}

	@Test
	public void pauseSavesTheGameAndTheBeginMenuResumesIt() {
		GameMain game = HeadlessGame.start();
		Preferences prefs = Gdx.app.getPreferences("game-linkup-preferences");
		MatchGameScreen match = classics();
		BoardTest.removeAPair(match.mWorld.GetMaps());
		pause();
		assertSame(match.mGamePauseScreen, game.getScreen());
		assertFalse(prefs.getBoolean("match-finish"));
		HeadlessGame.click(match.mGamePauseScreen.resume);
		assertSame(match, game.getScreen());

		pause();
		HeadlessGame.click(match.mGamePauseScreen.restart);
		assertSame(match, game.getScreen());
		assertEquals(60, BoardTest.tiles(match.mWorld.GetMaps()));

		BoardTest.removeAPair(match.mWorld.GetMaps());
		int[][] saved = match.mWorld.GetMaps();
		int score = match.mattr.score;
		pause();
		HeadlessGame.click(match.mGamePauseScreen.menu);
		assertTrue(game.getScreen() instanceof MainScreen);

		enter();
		assertSame(match.beginMenu, game.getScreen());
		HeadlessGame.click(match.beginMenu.resume);
		assertSame(match, game.getScreen());
		assertArrayEquals(saved, match.mWorld.GetMaps());
		assertEquals(score, match.mattr.score);
		HeadlessGame.frames(60);
		// Rows 1 to 6 and columns 1 to 10 cover the 60 tiles. Each cell that is empty in the saved
		// map must have no actor under its centre after loading.
		for (int i = 1; i <= 6; i++)
			for (int j = 1; j <= 10; j++)
				if (saved[i][j] == 0) {
					Rectangle centre = GameWorld.GetWorldPosCenter(i, j);
					assertNull(match.mWorldRender.mStage.hit(centre.x, centre.y, true));
				}

		pause();
		HeadlessGame.click(match.mGamePauseScreen.menu);
		enter();
		HeadlessGame.click(match.beginMenu.restart);
		assertSame(match, game.getScreen());
		assertEquals(0, match.mattr.score);

		pause();
		HeadlessGame.click(match.mGamePauseScreen.menu);
		enter();
		HeadlessGame.click(match.beginMenu.menu);
		assertTrue(game.getScreen() instanceof ModeScreen);
	}

	@Test
	public void minimisingPausesTheGameAndRestoringReturnsThroughTheLoadScreen() {
		GameMain game = HeadlessGame.start();
		MatchGameScreen match = classics();
		// Calling pause on the game itself, not through the exit item, must also bring up the
		// pause overlay and leave the game stored as unfinished.
		game.pause();
		assertSame(match.mGamePauseScreen, game.getScreen());
		assertFalse(Gdx.app.getPreferences("game-linkup-preferences").getBoolean("match-finish"));
		game.resume();
		assertTrue(game.getScreen() instanceof LoadScreen);
		HeadlessGame.frames(1);
		assertSame(match.mGamePauseScreen, game.getScreen());
	}

	@Test
	public void onlyAStrictlyBetterScoreIsSaved() {
		HeadlessGame.start();
		MatchGameScreen match = classics();
		Preferences prefs = Gdx.app.getPreferences("game-linkup-preferences");
		// Trace: SaveHighScore stores 100 and keeps it in highscore. The stored value is then
		// forced to 7, yet saving 100 again writes nothing, because the comparison is with the
		// highscore field and not with the stored 7. Saving 50 then writes nothing either, since
		// 50 is lower still.
		match.mattr.score = 100;
		match.SaveHighScore();
		prefs.putInteger("match-high-score", 7);
		match.SaveHighScore();
		match.mattr.score = 50;
		match.SaveHighScore();
		assertEquals(100, match.highscore);
		assertEquals(7, prefs.getInteger("match-high-score"));
	}
}
