/*
 * A mode selection screen made of two stages that share the 480-wide camera. manage holds the mode
 * cards, and mStage holds a back button and a background actor. The screen itself is the click
 * listener for every card and for the back button. click() opens the mode that matches a card's
 * id, and any non-card click returns to the main menu. show() registers both stages for input and
 * refreshes the score labels.
 */
package com.my.game.linkup.model;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.my.game.lib.ScreenBase;
import com.my.game.lib.menu.BackgroundActor;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.utils.OrthoCamController;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ModeScreen extends ScreenBase implements ClickListener {
	GameMain main;
	ModeManage manage;
	OrthoCamController camController;
	Stage mStage;
	BackgroundActor acBackgroundActor;
	public ModeScreen(GameMain game) {
		super(game);
		main = game;

		Camera camera = CameraCenter.getInstance().getCamera480();
		manage = new ModeManage(game,camera.viewportWidth, camera.viewportHeight, true);
		// Both stages use the same camera, so they share one view.
		manage.getViewport().setCamera(camera);
		manage.init(this);
		camController = new OrthoCamController((OrthographicCamera) manage.getCamera());
		
			mStage = new Stage(new StretchViewport(camera.viewportWidth, camera.viewportHeight));
			mStage.getViewport().setCamera(camera);
			
			Button backButton = new Button(new TextureRegionDrawable(Assets.backRegion));
			backButton.setX(60);
			backButton.addListener(new ClickListener.Click(this));
			backButton.setY(16);
			mStage.addActor(backButton);
		
			acBackgroundActor  = new BackgroundActor();
			mStage.addActor(acBackgroundActor);
		
			// mNinePatch is static, so this assignment affects every BackgroundActor, not only
			// this one.
			BackgroundActor.mNinePatch = Assets.mAllBlackNinePatch;
			 
	}

	/**
	 * Opens and rebuilds the first listed card with this id, which turns it green. An id with no
	 * card in the list, such as MODE_NEW, does nothing.
	 */
	public void UnlockMode(int id) {
		for (ModeActor actor : manage.getAllActor()) {
			if (actor.id == id) {
				actor.Open().update();
				break;
			}
		}
	}

	/**
	 * Returns true only when a listed card with this id is closed. An id that no listed card has
	 * returns false.
	 */
	public boolean IsClose(int id) {
		for (ModeActor actor : manage.getAllActor()) {
			if (actor.id == id && actor.IsClose()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {
		// manage is drawn first, so mStage's actors appear on top of the cards.
		manage.draw();
		mStage.draw();
	}

	@Override
	public void show() {
		
		acBackgroundActor.reaction();
		CameraCenter.getInstance().ClearInput();
		CameraCenter.getInstance().AddInput(mStage);
		CameraCenter.getInstance().AddInput(manage);
		// Refreshes the score and level labels every time the screen is shown.
		manage.show();
	}

	@Override
	public void update(float deltaTime) {
		mStage.act(deltaTime);
		manage.act(deltaTime);
	}

	/**
	 * Clicks on a closed card are dropped before the switch. An open card with an id not in the
	 * switch falls to default and does nothing. Any other actor, here only the back button, leads
	 * to the main menu. Of the mode cases, only fish plays the menu sound.
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		if (actor instanceof ModeActor) {
			ModeActor modeActor = (ModeActor) actor;

			if (modeActor.IsClose()) {
				return;
			}
			
			switch (modeActor.id) {
			case ModeActor.MODE_FISH:
				main.ShowFishMode();
				Assets.playSound(Assets.mMenuSound);
				break;

			case ModeActor.MODE_MATCH:
				main.ShowMatchMode();
				break;

			case ModeActor.MODE_CHALLENGE:

				main.ShowChallengeMode();

				break;

			case ModeActor.MODE_FLASH:
				
				main.ShowFlashMode();
				
				break;
				
			case ModeActor.MODE_ULTIMATE:
				
				main.ShowUltimateMode();
				
				break;
			default:

				break;

			}
		} else {
			main.ShowMain();
			Assets.playSound(Assets.mMenuSound);
		}
	}
}
