/*
 * Level-selection screen that puts a LevelManage grid of GameLevel actors and a second stage (a
 * background and a back button) on the shared 480 camera from CameraCenter. Picking a level whose
 * IsOK() is true, or calling BeginNext or Restart, passes that level's attribute to
 * GameMain.CreateGame. The back button returns through GameMain.ShowMode. CurrentFinish,
 * UnlockLevel and ClearGame change the manager's progress, and input registration is rebuilt each
 * time the screen is shown.
 */
package com.my.game.linkup.Level;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.my.game.lib.GameBase;
import com.my.game.lib.ScreenBase;
import com.my.game.lib.menu.BackgroundActor;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameMain;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class LevelScreen extends ScreenBase implements ClickListener
{
	GameMain maingame;
	SpriteBatch mSpriteBatch;
	Camera mCamera;
	LevelManage mLevelManage;
	private Stage mControlStage;
	private Camera mcCamera;
	BackgroundActor backgroundActor;

	public LevelScreen (GameBase game) {
		super(game);
		maingame = (GameMain)game;
		mSpriteBatch = new SpriteBatch();
		mCamera = CameraCenter.getInstance().getCamera480();
		mLevelManage = new LevelManage(mCamera.viewportWidth, mCamera.viewportHeight, true);
		mLevelManage.init(this);
		mLevelManage.getViewport().setCamera(mCamera);
		
		mControlStage = new Stage(new StretchViewport(mCamera.viewportWidth, mCamera.viewportHeight));
		// The control stage gets the level manager's camera, so the buttons and the level tiles
		// share one coordinate space.
		mControlStage.getViewport().setCamera(mCamera);
		
		Button backButton = new Button(new TextureRegionDrawable(Assets.back2Region));
		backButton.addListener(new ClickListener.Click(this));
		backButton.setX(60);
		backButton.setY(16);
		backgroundActor = new BackgroundActor();
		mControlStage.addActor(backgroundActor);
		mControlStage.addActor(backButton);
	}

	@Override
	public void show() {
		backgroundActor.reaction();
		// Input is cleared first. Then the control stage and the level manager are added, in that
		// order.
		CameraCenter.getInstance().ClearInput();
		CameraCenter.getInstance().AddInput(mControlStage);
		CameraCenter.getInstance().AddInput(mLevelManage);
		mLevelManage.show();
	}
	

	@Override
	public void update(float deltaTime) {
		mLevelManage.act(deltaTime);
		mControlStage.act(deltaTime);
	}

	@Override
	public void render (float delta) {
		// The level grid is drawn first and the control stage last, so the controls appear over
		// it.
		mLevelManage.draw();
		mControlStage.draw();
	}

	@Override
	public void pause () {
	}

	@Override
	public void dispose () {
		mSpriteBatch.dispose();
		mControlStage.dispose();
	}
	
	public void BeginNext()
	{
		maingame.CreateGame(mLevelManage.next().attribute);
	}
	
	public void CurrentFinish()
	{
		// The first completion marks the level finished through the manager. Replaying an already
		// finished level only refreshes its stars. Both branches call levelToString afterwards.
		if(mLevelManage.current().IsFinish() == false)
		{
			mLevelManage.CurrentLevelFinish();
			mLevelManage.levelToString();
			if(mLevelManage.AllFinish() == true)
			{
			}
		}
		else
		{
			mLevelManage.current().UpdateStar();
			mLevelManage.levelToString();
		}
	}
	
	public void Restart()
	{
		maingame.CreateGame(mLevelManage.current().attribute);
	}

	public GameLevel CurrentLevel() {
		return mLevelManage.current();
	}

	@Override
	public void click (Actor actor, float x, float y)
	{
		if(actor instanceof GameLevel)
		{
			GameLevel iLevel = (GameLevel)actor;
			if(iLevel != null && iLevel.IsOK() == true)
			{
				// The manager is told which level was picked before the game for it is created.
				mLevelManage.update(iLevel);
				maingame.CreateGame(iLevel.attribute);
			}
		}
		else if(actor instanceof Button)
		{
			Assets.playSound(Assets.mMenuSound);
			maingame.ShowMode();
		}
	}
	public void UnlockLevel(int fishlastlevel)
	{
		// Every actor in the manager is cast to GameLevel. For example, fishlastlevel = 3 finishes
		// ids 1–3, unlocks id 4 and then stops, so actors after that one are never visited.
		for(Actor actor : mLevelManage.getAllActors())
		{
			GameLevel iLevel = (GameLevel)actor;
			if(iLevel.attribute.id <= fishlastlevel)
			{
				iLevel.SetFinish();
			}
			if(iLevel.attribute.id == fishlastlevel + 1)
			{
				iLevel.SetUnlock();
				break;
			}
		}
	}

	public void ClearGame() {
		mLevelManage.ClearProgress();
	}
}
