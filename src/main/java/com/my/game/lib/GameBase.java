package com.my.game.lib;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Screen;

/**
 * Base of the game: keeps the current screen. Callers show a screen before making it current.
 */
public abstract class GameBase implements ApplicationListener {
	private ScreenBase screen;

	public void setScreen(Screen screen) {
		this.screen = (ScreenBase) screen;
	}

	public ScreenBase getScreen() {
		return screen;
	}

	@Override
	public void resize(int width, int height) {
		screen.resize(width, height);
	}
}
