package com.my.game.linkup;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.my.game.linkup.screen.SplashScreen;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Test helper: runs the game on the headless backend, with stand-ins for GL20 (shaders compile and
 * link, everything else does nothing), for an 800x480 screen at 60 frames a second and for touch
 * input. Touches go to the input processor the game set, and the game polls the same state.
 */
public class HeadlessGame {
	static final TouchInput input = new TouchInput();
	static HeadlessApplication application;

	static class TouchInput extends MockInput {
		InputProcessor processor;
		int x, y;
		boolean touched, justTouched;

		@Override
		public int getX() {
			return x;
		}

		@Override
		public int getY() {
			return y;
		}

		@Override
		public boolean isTouched() {
			return touched;
		}

		@Override
		public boolean justTouched() {
			return justTouched;
		}

		@Override
		public void setInputProcessor(InputProcessor processor) {
			this.processor = processor;
		}

		@Override
		public InputProcessor getInputProcessor() {
			return processor;
		}
	}

	/**
	 * Starts a new GameMain as DesktopGame.main does, on empty preferences, and runs frames until
	 * the splash screen has handed over and the menu buttons have slid in.
	 */
	public static GameMain start() {
		headless();
		Gdx.app.getPreferences("game-linkup-preferences").clear();
		Gdx.app.getPreferences("game-linkup-preferences").flush();
		return restart();
	}

	/** Sets up the headless backend and the stand-ins once. */
	public static void headless() {
		if (application == null) {
			application = new HeadlessApplication(new ApplicationAdapter() {
			});
			Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
					(proxy, method, args) -> {
						String name = method.getName();
						if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
							((IntBuffer) args[2]).put(0, (int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS ? 1 : 0);
						Class<?> type = method.getReturnType();
						if (type == int.class)
							return name.equals("glGetError") ? 0 : 1;
						if (type == boolean.class)
							return false;
						if (type == float.class)
							return 0f;
						return type == String.class ? "" : null;
					});
			Gdx.graphics = new MockGraphics() {
				@Override
				public int getWidth() {
					return 800;
				}

				@Override
				public int getHeight() {
					return 480;
				}

				@Override
				public float getDeltaTime() {
					return 1 / 60f;
				}
			};
			Gdx.input = input;
		}
	}

	/**
	 * Starts a new GameMain on the preferences as they are, as a second start of the program does.
	 */
	public static GameMain restart() {
		Assets.InitLan("zh");
		DesktopGame.aGameMain = new GameMain();
		DesktopGame.aGameMain.mActionResolver = DesktopGame.game;
		DesktopGame.aGameMain.create();
		while (DesktopGame.aGameMain.getScreen() instanceof SplashScreen)
			frames(1);
		frames(120);
		return DesktopGame.aGameMain;
	}

	/** The running game. */
	public static GameMain game() {
		return DesktopGame.aGameMain;
	}

	public static void frames(int n) {
		for (int i = 0; i < n; i++)
			DesktopGame.aGameMain.render();
	}

	/** Presses at a point of the 800x480 stage space and runs a frame. */
	public static void press(float stageX, float stageY) {
		input.x = (int) stageX;
		input.y = (int) (480 - stageY);
		input.touched = input.justTouched = true;
		input.processor.touchDown(input.x, input.y, 0, 0);
		frames(1);
		input.justTouched = false;
	}

	/** Releases the touch and runs a frame. */
	public static void release() {
		input.touched = false;
		input.processor.touchUp(input.x, input.y, 0, 0);
		frames(1);
	}

	/** Taps the middle of an actor, as a player's click does. */
	public static void click(Actor actor) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		press(p.x, p.y);
		release();
	}

	/** Presses the middle of an actor, drags the touch dx to the side in steps and lets go. */
	public static void drag(Actor actor, float dx) {
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		press(p.x, p.y);
		for (int i = 1; i <= 10; i++) {
			input.x = (int) (p.x + dx * i / 10);
			input.processor.touchDragged(input.x, input.y, 0);
			frames(1);
		}
		release();
	}
}
