/*
 * Launches the game on desktop. It sets the language, registers itself as GameMain's
 * ActionResolver and opens a fixed, non-resizable 800x480 window. Most resolver callbacks do
 * nothing here. clearGame and newGame forward to GameMain, so only those two calls reach the game
 * loop through this class.
 */
package com.my.game.linkup;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.my.game.lib.ActionResolver;
import com.my.game.lib.ScreenBase;

public class DesktopGame implements ActionResolver {
	 /**
	  * Both statics are built when the class loads, before main runs.
	  */
	 static DesktopGame game = new DesktopGame();
     static GameMain aGameMain=new GameMain();

    public static void main(String[] args) {
		// Language is chosen before the application starts, so assets load with Chinese text.
		Assets.InitLan("zh");
        aGameMain.mActionResolver = game;
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Game");
        config.setWindowedMode(800, 480);
        config.setResizable(false);
        new Lwjgl3Application(aGameMain, config);
    }

    @Override
    public void showMyList() {
    }

    @Override
    public void uploadScore() {
    }

    @Override
    public void showMyShare() {
    }

    @Override
    public void showAd() {
    }

    @Override
    public void hideAd() {
    }

    @Override
    public void loadMusic() {
    }

    @Override
    public void trackerBeginGame() {
    }

    @Override
    public void trackerHighScore() {
    }

    @Override
    public void trackerLeaderBoard() {
    }

    @Override
    public void trackerGameOver() {
    }

    @Override
    public void trackerUploadScore() {
    }

    @Override
    public void clearGame() {
        aGameMain.ClearGame();
    }

    @Override
    public void exitGame() {
    }

    @Override
    public void newGame(ScreenBase screenBase) {
        aGameMain.GoonGame(screenBase);
    }

	@Override
	public void DownloadGame() {
	}
}
