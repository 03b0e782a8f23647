/*
 * Runs a game level by pairing a GameWorld, which holds the game state, with a WorldRender that
 * draws it, and adds a control stage on the shared 480 camera. NewFishGame and NewMatchGame follow
 * the same steps: store the attributes, register this screen as the world's listener, reset input,
 * start the world and bind it to the renderer. Each frame update() advances the controls and then
 * the renderer, and render() draws the world with the controls on top. Of the world callbacks,
 * only GameOver with a true flag does anything, reporting the finished game to GameMain.
 */
package com.my.game.linkup.screen;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.my.game.lib.ScreenBase;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameAttribute;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.world.GameWorld;
import com.my.game.linkup.world.WorldRender;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class GameScreen extends ScreenBase implements ClickListener,GameWorld.GameState{
	GameWorld mWorld = new GameWorld();
	private Stage mControlStage;
	WorldRender mWorldRender;
	private Camera mcCamera;
	private GameMain mGameMain;
	private int mScore=0;
	public GameScreen(GameMain game){
		super(game);
		mGameMain=game;
		mcCamera=CameraCenter.getInstance().getCamera480();
		mWorldRender=new WorldRender(game);
		// The control stage takes its size from the camera's viewport so its coordinates match the
		// world view.
		mControlStage=new Stage(new StretchViewport(mcCamera.viewportWidth, mcCamera.viewportHeight));
		mControlStage.getViewport().setCamera(mcCamera);
	}
	GameAttribute mattr;
	public void NewFishGame(GameAttribute attr){
		mattr=attr;
		mWorld.SetListen(this);
		// Input is cleared before the new game, and the control stage is added only after the
		// world is bound to the renderer.
		CameraCenter.getInstance().ClearInput();
		mWorld.NewGame(attr);
		mWorldRender.SetWorld(mWorld);
		CameraCenter.getInstance().AddInput(mControlStage);
	}
	public void NewMatchGame(GameAttribute attr){
		mattr=attr;
		mWorld.SetListen(this);
		CameraCenter.getInstance().ClearInput();
		mWorld.NewGame(attr);
		mWorldRender.SetWorld(mWorld);
		CameraCenter.getInstance().AddInput(mControlStage);
	}
	@Override
	public void render(float delta) {
		// The world is drawn first so the control stage appears over it.
		mWorldRender.render(delta);
		mControlStage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		mGameMain.mActionResolver.hideAd();
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		mControlStage.dispose();
	}

	@Override
	public void update(float deltaTime) {
		mControlStage.act(deltaTime);
		mWorldRender.update(deltaTime);
	}

	@Override
	public void click(Actor actor, float x, float y) {
		// Any click passed to this screen exits the game.
		mGameMain.ExitGame();
	}

	@Override
	public void GameOver(boolean flag) {
		// Only a game over with a true flag reports the game as finished; a false flag is ignored.
		if(flag){
			mGameMain.CurrentGameFinish();
		}
	}

	@Override
	public void GamePause() {
	}

	@Override
	public void GameResume() {
		
	}
	@Override
	public void GameExit() {
		
	}
	@Override
	public void TimeOut(int id) {
		
	}
}
