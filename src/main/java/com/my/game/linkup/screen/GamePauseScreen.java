/*
 * Shows a pause overlay with three buttons (resume, restart, menu) stacked in a centred window on
 * an 800x480 stage that uses the shared camera from CameraCenter. Each button carries an id and
 * reports clicks back to this screen, and click() picks the action by that id. Resume and restart
 * are passed to the GamePauseListen set by the owner, while menu goes straight to
 * GameMain.ShowMain(). show() hands all input to the overlay stage, update() advances its actions
 * and render() only draws it.
 */
package com.my.game.linkup.screen;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.my.game.lib.ScreenBase;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameMain;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GamePauseScreen extends ScreenBase implements ClickListener {
	/**
	 * These ids are attached to the buttons with id() and matched in click(), so each must stay
	 * distinct.
	 */
	public static final int RESUME_GAME = 1;
	public static final int RESTART_GAME = 2;
	public static final int MENU_GAME = 3;
	Stage msStage;
	FontButton resume;
	FontButton restart;
	FontButton menu;
	GameMain main;
	public GamePauseScreen(GameMain game) {
		super(game);
		main=game;
		resume=new FontButton(Assets.gLanguage.getResumeString(),Assets.mskSkin).id(RESUME_GAME);
		restart=new FontButton(Assets.gLanguage.getRestartString(),Assets.mskSkin).id(RESTART_GAME);
		menu=new FontButton(Assets.gLanguage.getMenuString(),Assets.mskSkin).id(MENU_GAME);
		
		// All three buttons use this screen as their click target, and click() tells them apart
		// only by id.
		restart.addListener(new ClickListener.Click(this));
		resume.addListener(new ClickListener.Click(this));
		menu.addListener(new ClickListener.Click(this));
		
		Camera mCamera = CameraCenter.getInstance().getCamera480();
		msStage = new Stage(new StretchViewport(800, 480));
		msStage.getViewport().setCamera(mCamera);
		
		// The 400x280 window at (200,100) is centred in the 800x480 stage: 200+400+200 = 800 and
		// 100+280+100 = 480.
		Window window = new Window("", Assets.mskSkin.get(Window.WindowStyle.class));
		window.setWidth(400);
		window.setHeight(280);
		window.setX(200);
		window.setY(100);
		Table row =new Table("row0");
		// Each row() sets the defaults for the next cell: a 200x50 button with 10 units of padding
		// on every side, filling and expanding into its cell.
		row.row().fill(true, true).expand(true, true).pad(10, 10, 10, 10).width(200).height(50);
		row.add(resume);
		row.row().fill(true, true).expand(true, true).pad(10, 10, 10, 10).width(200).height(50);
		row.add(restart);
		row.row().fill(true, true).expand(true, true).pad(10, 10, 10, 10).width(200).height(50);
		row.add(menu);
		
		window.add(row);
		msStage.addActor(window);
	}
	
	private GamePauseListen mListen;
	/**
	 * Set this before Resume or Restart can be clicked, because click() calls the listener without
	 * checking it.
	 */
	public void SetListenScreen(GamePauseListen list){
		mListen=list;
	}
	public GamePauseListen GetListenScreen(){
		return mListen;
	}
	/**
	 * Implemented by the owning screen to receive Resume and Restart presses from this overlay.
	 */
	public static interface GamePauseListen{
		public void PauseResume();
		public void PauseRetry();
	}

	@Override
	public void render(float delta) {
		msStage.draw();
	}

	@Override
	public void pause() {

	}

	@Override
	public void show() {
		Assets.playSound(Assets.mMenuSound);
		// Clearing the input first leaves the overlay stage as the only input target while paused.
		CameraCenter.getInstance().ClearInput();
        CameraCenter.getInstance().AddInput(msStage);
	}

	@Override
	public void update(float deltaTime) {
		msStage.act(deltaTime);
	}
	@Override
	public void click(Actor actor, float x, float y) {
		// The cast assumes only FontButtons are registered here, and an id matching no case does
		// nothing.
		FontButton ftbButton = (FontButton)actor;
		switch(ftbButton.id){
		case RESUME_GAME:
			mListen.PauseResume();
			break;
		case RESTART_GAME:
			mListen.PauseRetry();
			break;
		case MENU_GAME:
			main.ShowMain();
			break;
		}
	}
}
