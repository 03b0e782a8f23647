/*
 * Checks that a headless start ends on the main menu with the title region, skin, icon 36 and both
 * sounds loaded, and with the asset manager's progress at 1.
 */
package com.my.game.linkup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.my.game.linkup.menu.MainScreen;

import org.junit.Test;

public class StartTest {
	@Test
	public void splashLoadsEverythingAndHandsOverToTheMainScreen() {
		GameMain game = HeadlessGame.start();
		assertTrue(game.getScreen() instanceof MainScreen);
		assertNotNull(Assets.mTitleRegion);
		assertNotNull(Assets.mskSkin);
		assertNotNull(Assets.GetIcon(36));
		assertNotNull(Assets.mSelectErrorSound);
		assertNotNull(Assets.mGameOverSound);
		assertEquals(1f, Assets.manager.getProgress(), 0f);
	}
}
