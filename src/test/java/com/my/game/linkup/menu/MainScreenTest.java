/*
 * Clicks through the main menu headlessly. The action resolver is replaced by a DesktopGame
 * subclass that only records its showMyList and DownloadGame calls.
 */
package com.my.game.linkup.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.my.game.linkup.DesktopGame;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.HeadlessGame;
import com.my.game.linkup.model.ModeScreen;

import java.util.ArrayList;

import org.junit.Test;

public class MainScreenTest {
	@Test
	public void buttonsLeadToModesOptionsGameCenterAndMoreGames() {
		GameMain game = HeadlessGame.start();
		final ArrayList<String> calls = new ArrayList<String>();
		game.mActionResolver = new DesktopGame() {
			@Override
			public void showMyList() {
				calls.add("showMyList");
			}

			@Override
			public void DownloadGame() {
				calls.add("DownloadGame");
			}
		};
		MainScreen main = (MainScreen) game.getScreen();
		HeadlessGame.click(main.leaderButton);
		HeadlessGame.click(main.moreButton);
		// The first actor of the menu stage is a Table, and each ImageButton in it is clicked too.
		// All these clicks together must give exactly the three recorded calls.
		for (Actor actor : ((Table) main.msStage.getActors().get(0)).getChildren())
			if (actor instanceof ImageButton)
				HeadlessGame.click(actor);
		assertEquals("[showMyList, DownloadGame, DownloadGame]", calls.toString());

		HeadlessGame.click(main.newButton);
		assertTrue(game.getScreen() instanceof ModeScreen);
		// After returning to the main menu, 120 frames let its buttons slide in before the option
		// button is tapped.
		game.ShowMain();
		HeadlessGame.frames(120);
		HeadlessGame.click(main.optionButton);
		assertTrue(game.getScreen() instanceof OptionMenu);
	}
}
