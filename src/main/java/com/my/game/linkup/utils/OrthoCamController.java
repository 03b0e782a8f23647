/*
 * An InputAdapter that keeps the orthographic camera passed to its constructor; it overrides no
 * handler, so every input event gets InputAdapter's default.
 */
package com.my.game.linkup.utils;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Input handler over an orthographic camera.
 */
public class OrthoCamController extends InputAdapter {
	final OrthographicCamera camera;

	public OrthoCamController(OrthographicCamera camera) {
		this.camera = camera;
	}
}
