/*
 * Exercises the mode select pager headlessly. A drag settles on a card boundary 420 apart and
 * turns that page's dot green. Taps on open cards start their modes, while the last card leaves
 * the screen as it is. The match high score shows when the mode screen is shown again.
 */
package com.my.game.linkup.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.my.game.linkup.Assets;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.HeadlessGame;
import com.my.game.linkup.Level.LevelScreen;
import com.my.game.linkup.menu.MainScreen;
import com.my.game.linkup.screen.MatchGameScreen;

import org.junit.Test;

public class ModeScreenTest {
	/**
	 * A page dot counts as green when its Image's nine-patch is the very same object as
	 * Assets.mColorGreenPath.
	 */
	private static boolean green(ModeManage manage, int dot) {
		return ((NinePatchDrawable) ((Image) manage.pageTable.getChildren().get(dot)).getDrawable()).getPatch() == Assets.mColorGreenPath;
	}

	@Test
	public void pagerSettlesOnACardAndOpenCardsStartTheirModes() {
		GameMain game = HeadlessGame.start();
		game.ShowMode();
		ModeScreen screen = (ModeScreen) game.getScreen();
		ModeManage manage = screen.manage;
		ModeActor fish = manage.getAllActor().get(0);
		ModeActor match = manage.getAllActor().get(1);

		// A 300-pixel drag to the left from the first card settles at 420, page 1, and starts no
		// mode.
		HeadlessGame.drag(fish, -300);
		HeadlessGame.frames(30);
		assertEquals(420, manage.scroll.getScrollX(), 0f);
		assertTrue(green(manage, 1) && !green(manage, 0));
		assertSame(screen, game.getScreen());

		HeadlessGame.click(match);
		assertTrue(game.getScreen() instanceof MatchGameScreen);
		((MatchGameScreen) game.getScreen()).highscore = 1234;
		// The highscore set on the match screen must appear at the end of the mode screen's label
		// once the mode screen is shown again.
		game.ShowMode();
		assertTrue(manage.highscore.getText().toString().endsWith("1234"));

		// Page 5, at 2100, shows the last card of the strip; tapping that card leaves the mode
		// screen current.
		manage.scroll.setScrollX(5 * 420);
		HeadlessGame.frames(60);
		Table cards = (Table) manage.scroll.getActor();
		ModeActor newMode = (ModeActor) cards.getChildren().peek();
		HeadlessGame.click(newMode);
		assertSame(screen, game.getScreen());

		manage.scroll.setScrollX(0);
		HeadlessGame.frames(60);
		HeadlessGame.click(fish);
		assertTrue(game.getScreen() instanceof LevelScreen);
		game.ShowMode();
		// A press and release at stage point (92, 48) leads from the mode screen back to the main
		// menu.
		HeadlessGame.press(92, 48);
		HeadlessGame.release();
		assertTrue(game.getScreen() instanceof MainScreen);
	}
}
