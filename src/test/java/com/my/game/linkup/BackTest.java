/*
 * Walks the game's back navigation on a headless run and checks after each back which screen is
 * current, covering the menus, level select and the pause and resume path of a match.
 */
package com.my.game.linkup;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.my.game.linkup.menu.MainScreen;
import com.my.game.linkup.screen.MatchGameScreen;

import org.junit.Test;

public class BackTest {
	@Test
	public void backStepsAsItsTableOfScreensSays() {
		GameMain game = HeadlessGame.start();
		// Back while the main menu is current leaves the main menu current.
		game.back();
		assertSame(game.mMainScreen, game.getScreen());
		game.ShowLevel();
		game.back();
		assertSame(game.modeScreen, game.getScreen());
		game.back();
		assertSame(game.mMainScreen, game.getScreen());
		game.ShowOption();
		game.back();
		assertTrue(game.getScreen() instanceof MainScreen);

		// Back during a match opens its pause screen, and a second back resumes the same match
		// screen.
		game.ShowMatchMode();
		game.back();
		assertTrue(game.getScreen() instanceof MatchGameScreen.GamePauseScreen);
		game.back();
		assertSame(game.mMatchGameScreen, game.getScreen());
		// Showing match mode again now opens its begin menu, and back from there returns to the
		// mode screen.
		game.ShowMatchMode();
		assertTrue(game.getScreen() instanceof MatchGameScreen.BeginMenu);
		game.back();
		assertSame(game.modeScreen, game.getScreen());
	}
}
