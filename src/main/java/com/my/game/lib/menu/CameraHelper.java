package com.my.game.lib.menu;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class CameraHelper {
	/**
	 * A camera of the menu's logical size; with originAtCorner its lower-left corner is (0, 0).
	 */
	public static OrthographicCamera createCamera(boolean originAtCorner, int width, int height) {
		OrthographicCamera camera = new OrthographicCamera(width, height);
		if (originAtCorner)
			camera.position.set(width / 2f, height / 2f, 0);
		camera.update();
		return camera;
	}
}
