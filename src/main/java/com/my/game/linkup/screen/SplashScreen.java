/*
 * Shows the title image on a white screen while assets load, then hands over to the main game.
 * Each render frame clears the screen, draws the title centred when Assets.loadTitle() returns
 * true, and polls Assets.manager.update(); when that returns true it runs Assets.load,
 * GameMain.InitScreen and GameMain.ShowMain in that order.
 */
package com.my.game.linkup.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.my.game.lib.ScreenBase;
import com.my.game.linkup.Assets;
import com.my.game.linkup.GameMain;

public class SplashScreen extends ScreenBase {
	protected SpriteBatch mSpriteBatch = new SpriteBatch();
	private float width = 0.0f;
	private int progress = 0;
	float wait_time = 0.0f;
	Stage msStage;
	GameMain mGameMain;

	public SplashScreen(GameMain gameprograms) {
		super(gameprograms);
		mGameMain = gameprograms;
	}

	@Override
	public void update(float deltaTime) {
	}

	@Override
	public void present(float deltaTime) {
		mSpriteBatch.begin();
		mSpriteBatch.draw(Assets.mTitleRegion,
				(Gdx.graphics.getWidth() - width) / 2,
				(Gdx.graphics.getHeight() / 2) - 100);
		mSpriteBatch.end();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}
	
	@Override
	public void dispose() {
		mSpriteBatch.dispose();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		mSpriteBatch.begin();
		if (Assets.loadTitle())
			mSpriteBatch.draw(Assets.mTitleRegion,
					(Gdx.graphics.getWidth() - Assets.mTitleRegion
							.getRegionWidth()) / 2,
					(Gdx.graphics.getHeight() / 2)
							- (Assets.mTitleRegion.getRegionHeight() / 2));
		// The hand-off runs on the first frame in which this returns true, while the batch is
		// still open.
		if (Assets.manager.update()) {
			Assets.load(1, 1f);
			mGameMain.InitScreen();
			mGameMain.ShowMain();
		}
		mSpriteBatch.end();
	}
}
