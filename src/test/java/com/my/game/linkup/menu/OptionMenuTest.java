package com.my.game.linkup.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.my.game.linkup.Assets;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.HeadlessGame;
import com.my.game.linkup.Level.GameLevel;
import com.my.game.linkup.Level.LevelScreen;

import org.junit.Test;

/**
 * Checks the option menu. The sound toggle changes Assets.bsound, is saved under option-sound and
 * survives a restart. Reset clears every preference, the match high score and level progress.
 */
public class OptionMenuTest {
	@Test
	public void soundToggleIsSavedAndResetClearsProgress() {
		GameMain game = HeadlessGame.start();
		Preferences prefs = Gdx.app.getPreferences("game-linkup-preferences");
		game.ShowOption();
		HeadlessGame.frames(60);
		OptionMenu options = (OptionMenu) game.getScreen();
		// While sound is on, the button shows the sound-off text, and a tap swaps it to the
		// sound-on text.
		assertEquals(Assets.gLanguage.getSoundOffString(), options.soundButton.getText().toString());
		HeadlessGame.click(options.soundButton);
		assertFalse(Assets.bsound);
		assertFalse(prefs.getBoolean("option-sound"));
		assertEquals(Assets.gLanguage.getSoundOnString(), options.soundButton.getText().toString());

		// A restart reads the saved sound setting back.
		game = HeadlessGame.restart();
		assertFalse(Assets.bsound);
		prefs.putString("fish-level", "1 3,");
		prefs.putInteger("match-high-score", 500);
		prefs.flush();
		game = HeadlessGame.restart();
		assertEquals(500, game.GetMatchScore());
		game.ShowLevel();
		// The first level, finished through the saved string, is held across the reset so the test
		// can see the same GameLevel change.
		GameLevel first = ((LevelScreen) game.getScreen()).CurrentLevel();
		assertTrue(first.IsFinish());
		game.ShowOption();
		HeadlessGame.frames(60);
		options = (OptionMenu) game.getScreen();
		HeadlessGame.click(options.resetButton);
		// Reset leaves the preferences map empty and the high score at 0, and the held first level
		// is unlocked again rather than finished.
		assertTrue(prefs.get().isEmpty());
		assertEquals(0, game.GetMatchScore());
		assertTrue(first.IsUnlock());
		HeadlessGame.click(options.menuButton);
		assertTrue(game.getScreen() instanceof MainScreen);
	}
}
