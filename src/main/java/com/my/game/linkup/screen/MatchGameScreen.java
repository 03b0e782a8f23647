/*
 * Runs match mode, in which a Producer supplies the attributes for each level. Progress is saved
 * and reloaded under file_name, and the best score is kept in Preferences. Three inner screens
 * share the outer world: BeginMenu is offered when NewMatchGame finds unfinished progress,
 * GamePauseScreen appears when the world reports a pause, and GameOverScreen appears when the
 * progress timer runs out. Each screen change follows the same pattern: call show() to take over
 * input, then setScreen(). pause() saves progress so that a later NewMatchGame(true) can offer to
 * continue.
 */
package com.my.game.linkup.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.my.game.lib.ScreenBase;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameAttribute;
import com.my.game.linkup.GameConstant;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.match.Producer;
import com.my.game.linkup.menu.MainScreen;
import com.my.game.linkup.world.GameWorld;
import com.my.game.linkup.world.WorldRender;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class MatchGameScreen extends ScreenBase implements ClickListener,
		GameWorld.GameState {
	/**
	 * These ids are shared by the buttons of BeginMenu and the inner GamePauseScreen, and each
	 * menu's click() switches on them.
	 */
	public static final int RESUME_GAME = 1;
	public static final int RESTART_GAME = 2;
	public static final int MENU_GAME = 3;
	GameWorld mWorld = new GameWorld();
	WorldRender mWorldRender;
	GamePauseScreen mGamePauseScreen;
	GameOverScreen mGameOverScreen;
	private Stage mControlStage;
	BeginMenu beginMenu;
	private int mScore = 0;
	private GameMain mGameMain;
	private Camera mcCamera;
	/**
	 * Holds the current level's attributes, including the score. It is replaced by producer.get()
	 * whenever a level starts, and score() and SaveHighScore() read it.
	 */
	GameAttribute mattr = new GameAttribute();
	/**
	 * When starting from scratch init() is called before get(); after a won level next() is called
	 * before get().
	 */
	final Producer producer;
	final String file_name;
	boolean notfinishflag = true;
	public int highscore = 0;
	/**
	 * highstring is static, so it holds the value from whichever instance last loaded or saved a
	 * high score.
	 */
	public static String highstring = "0";

	public MatchGameScreen(GameMain game, final Producer p,final String file_name) {
		super(game);
		this.producer = p;
		this.file_name=file_name;
		mWorldRender = new WorldRender(game);
		mGamePauseScreen = new GamePauseScreen(game);
		mGameOverScreen = new GameOverScreen(game);
		beginMenu = new BeginMenu(game);
		mGameMain = game;
		mcCamera = CameraCenter.getInstance().getCamera480();
		mControlStage = new Stage(new StretchViewport(mcCamera.viewportWidth,
				mcCamera.viewportHeight));
		mControlStage.getViewport().setCamera(mcCamera);
		
		// The stored best is loaded here, so it is ready before the first game-over screen.
		LoadHighScore();
		
	}

	/**
	 * Menu shown when an unfinished game can be continued.
	 */
	public class BeginMenu extends ScreenBase implements
			ClickListener {
		FontButton menu;
		Stage msStage;
		FontButton restart;
		FontButton resume;
		Table window;
		GameMain mGameMain;
		
		public BeginMenu(GameMain game) {
			super(game);
			InitUi();
			// InitUi() does not read mGameMain, so assigning it after InitUi() is harmless.
			mGameMain = game;
		}

		private void InitUi() {
			resume = new FontButton(Assets.gLanguage.getResumeString(),
					Assets.mskSkin).id(RESUME_GAME);
			restart =new FontButton(Assets.gLanguage.getNewString(),
					Assets.mskSkin).id(RESTART_GAME);
			menu = new FontButton(Assets.gLanguage.getMenuString(),
					Assets.mskSkin).id(MENU_GAME);

			restart.addListener(new ClickListener.Click(this));
			resume.addListener(new ClickListener.Click(this));
			menu.addListener(new ClickListener.Click(this));

			Camera mCamera = CameraCenter.getInstance().getCamera480();
			msStage = new Stage(new StretchViewport(mCamera.viewportWidth, mCamera.viewportHeight));
			msStage.getViewport().setCamera(mCamera);

			// The table fills the whole viewport so the column of buttons is laid out inside it.
			window = new Table();
			window.setX(0);
			window.setY(0);
			window.setWidth(mCamera.viewportWidth);
			window.setHeight(mCamera.viewportHeight);
			Table row = new Table("row0");
			row.row().fill(true, true).expand(true, true).pad(10, 10, 10, 10)
					.width(GameConstant.UI_BT_W).height(GameConstant.UI_BT_H);
			row.add(resume);
			row.row().fill(true, true).expand(true, true).pad(10, 10, 10, 10)
					.width(GameConstant.UI_BT_W).height(GameConstant.UI_BT_H);
			row.add(restart);
			row.row().fill(true, true).expand(true, true).pad(10, 10, 10, 10)
					.width(GameConstant.UI_BT_W).height(GameConstant.UI_BT_H);
			row.add(menu);

			window.add(row);
			msStage.addActor(window);
			// layout() runs first so the buttons already have their table positions when
			// updateXY() is called.
			window.layout();
			restart.updateXY();
			resume.updateXY();
			menu.updateXY();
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
			// Shows the ad and gives all input to the menu's stage.
			mGameMain.mActionResolver.showAd();
			CameraCenter.getInstance().ClearInput();
			CameraCenter.getInstance().AddInput(msStage);
			MainScreen.actionButton(resume,0.5f, 100, 0.3f, -400);
			MainScreen.actionButton(restart,0.6f, 50, 0.2f, -400);
			MainScreen.actionButton(menu,0.7f, 10, 0.1f, -400);
		}

		@Override
		public void update(float deltaTime) {
			msStage.act(deltaTime);

		}

		@Override
		public void click(Actor actor, float x, float y) {
			FontButton ftbButton = (FontButton) actor;
			switch (ftbButton.id) {
			case RESUME_GAME:
				// Continue restores the saved progress. New (RESTART_GAME) goes through the action
				// resolver with the outer screen.
				MatchGameScreen.this.ContinueGame();
				Assets.playSound(Assets.mMenuSound);
				break;
			case RESTART_GAME:
				mGameMain.mActionResolver.newGame(MatchGameScreen.this);
				Assets.playSound(Assets.mMenuSound);
				break;
			case MENU_GAME:
				// Menu here goes to the mode screen, whereas the pause menu's Menu goes to the
				// main screen.
				mGameMain.ShowMode();
				Assets.playSound(Assets.mMenuSound);
				break;
			}
		}

	}

	/**
	 * Pause overlay for the outer screen: Resume and Restart act on the outer screen, and Menu
	 * returns to the main screen.
	 */
	public class GamePauseScreen extends ScreenBase implements ClickListener {
		Stage msStage;
		Table window;
		FontButton resume;
		FontButton restart;
		FontButton menu;
		GameMain main;

		/**
		 * Has the same effect as the Resume button.
		 */
		public void back() {
			MatchGameScreen.this.GameResume();
		}

		public GamePauseScreen(GameMain game) {
			super(game);
			main = game;
			resume = new FontButton(Assets.gLanguage.getResumeString(),
					Assets.mskSkin).id(RESUME_GAME);
			restart =new FontButton(Assets.gLanguage.getRestartString(),
					Assets.mskSkin).id(RESTART_GAME);
			menu = new FontButton(Assets.gLanguage.getMenuString(),
					Assets.mskSkin).id(MENU_GAME);

			restart.addListener(new ClickListener.Click(this));
			resume.addListener(new ClickListener.Click(this));
			menu.addListener(new ClickListener.Click(this));

			Camera mCamera = CameraCenter.getInstance().getCamera480();
			msStage = new Stage(new StretchViewport(mCamera.viewportWidth, mCamera.viewportHeight));
			msStage.getViewport().setCamera(mCamera);

			window = new Table();
			window.setX(0);
			window.setY(0);
			window.setWidth(mCamera.viewportWidth);
			window.setHeight(mCamera.viewportHeight);
			Table row = new Table("row0");
			row.row().fill(true, true).expand(true, true).pad(10, 10, 10, 10)
					.width(GameConstant.UI_BT_W).height(GameConstant.UI_BT_H);
			row.add(resume);
			row.row().fill(true, true).expand(true, true).pad(10, 10, 10, 10)
					.width(GameConstant.UI_BT_W).height(GameConstant.UI_BT_H);
			row.add(restart);
			row.row().fill(true, true).expand(true, true).pad(10, 10, 10, 10)
					.width(GameConstant.UI_BT_W).height(GameConstant.UI_BT_H);
			row.add(menu);

			window.add(row);
			msStage.addActor(window);
			window.layout();
			resume.updateXY();
			restart.updateXY();
			menu.updateXY();
		}

		private com.my.game.linkup.screen.GamePauseScreen.GamePauseListen mListen;

		public void SetListenScreen(com.my.game.linkup.screen.GamePauseScreen.GamePauseListen list) {
			mListen = list;
		}

		public com.my.game.linkup.screen.GamePauseScreen.GamePauseListen GetListenScreen() {
			return mListen;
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
			MatchGameScreen.this.mGameMain.mActionResolver.showAd();
			CameraCenter.getInstance().ClearInput();
			CameraCenter.getInstance().AddInput(msStage);
			MainScreen.actionButton(resume,0.5f, 100, 0.3f, -400);
			MainScreen.actionButton(restart,0.6f, 50, 0.2f, -400);
			MainScreen.actionButton(menu,0.7f, 10, 0.1f, -400);
		}

		@Override
		public void update(float deltaTime) {
			msStage.act(deltaTime);

		}

		@Override
		public void click(Actor actor, float x, float y) {
			FontButton ftbButton = (FontButton) actor;
			switch (ftbButton.id) {
			case RESUME_GAME:
				MatchGameScreen.this.GameResume();
				Assets.playSound(Assets.mMenuSound);
				break;
			case RESTART_GAME:
				// Restart hands the outer screen to the action resolver, just as New does in
				// BeginMenu.
				main.mActionResolver.newGame(MatchGameScreen.this);
				Assets.playSound(Assets.mMenuSound);
				break;
			case MENU_GAME:
				main.ShowMain();
				Assets.playSound(Assets.mMenuSound);
				break;
			}
		}

	}

	/**
	 * Game-over overlay shown when the time runs out: it shows the best and current scores, with
	 * Restart and Menu buttons.
	 */
	public class GameOverScreen extends ScreenBase implements ClickListener {
		ImageButton starButton;
		ImageButton starButton1;
		ImageButton starButton2;
		Window window;
		/**
		 * With windowWidth this gives a 400x280 window that layout() places at (200,100), centred
		 * in the 800x480 stage.
		 */
		private float windowHeight = 280;
		private int ww=400;
		private float windowWidth=400;
		public static final int NEXT_GAME = 1;
		public static final int RESTART_GAME = 2;
		public static final int RETURN_MENU = 4;
		public boolean isSuccess = false;
		Camera mCamera = CameraCenter.getInstance().getCamera480();
		Stage msStage = new Stage(new StretchViewport(800, 480));
		Skin skin = Assets.mskSkin;
		GameMain main;
		SpriteBatch mSpriteBatch;
		FontButton preButton;
		FontButton nextButton;
		FontButton menuButton;

		Label highText ;
		Label currentText;
		NinePatch oNinePatch;
		NinePatch fNinePatch;
		public GameOverScreen(GameMain game) {
			super(game);
			msStage.getViewport().setCamera(mCamera);
			main = game;
			mSpriteBatch = new SpriteBatch();
			preButton = new FontButton(Assets.gLanguage.getRestart(),
					skin).id(RESTART_GAME);
			nextButton = new FontButton(Assets.gLanguage.getNextLevel(),
					skin).id(NEXT_GAME);
			menuButton = new FontButton(Assets.gLanguage.getMenuString(),
					skin).id(RETURN_MENU);
			highText = new Label("", Assets.mskSkin);
			currentText = new Label("", Assets.mskSkin);
			preButton.addListener(new ClickListener.Click(this));
			nextButton.addListener(new ClickListener.Click(this));
			menuButton.addListener(new ClickListener.Click(this));
			oNinePatch = new NinePatch(Assets.starOnRegion);
			fNinePatch = new NinePatch(Assets.starOffRegion);

			layout();

		}

		/**
		 * The stage is cleared first, so calling layout() again replaces the window instead of
		 * stacking another on top.
		 */
		public void layout() {
			msStage.clear();
			msStage.getViewport().setCamera(mCamera);
			String titleString=Assets.gLanguage.getSuccess();
			
			window = new Window(titleString,
					Assets.mskSkin.get(Window.WindowStyle.class));
			window.setWidth(windowWidth);
			window.setHeight(windowHeight);
			window.setX(200);
			window.setY(100);

			Table row = new Table("row0");
			row.row();
			row.add(highText);
			row.row().center();
			row.add(currentText);
			row.row().center();

			Table row1 = new Table("row1");
			row1.row().pad(10, 10, 10, 10);

			Table row2 = new Table("row2");
			// Each cell in this row is 100 wide, with 30 units of padding above and below.
			row2.row().width(100).pad(30, 10, 30, 10);
			row2.add(preButton).left();
			row2.add(menuButton).center();
			row.add(row1);
			row.row();
			row.add(row2);

			window.add(row);
			window.center();

			msStage.addActor(window);
		}

		private com.my.game.linkup.screen.GameOverScreen.GameOverListen mGameOverListen;

		public void SetListenScreen(com.my.game.linkup.screen.GameOverScreen.GameOverListen screen) {
			mGameOverListen = screen;
		}

		@Override
		public void pause() {
		}

		@Override
		public void show() {
			MatchGameScreen.this.mGameMain.mActionResolver.showAd();
			window.getTitleLabel().setText(Assets.gLanguage.getGameOver());
			Assets.playSound(Assets.mGameOverSound);
			// The labels are filled in when the screen is shown. Because TimeOut calls show()
			// before SaveHighScore(), a new best appears only under the current score; for
			// example, a best of 500 and a score of 700 show 500 and 700.
			highText.setText(Assets.gLanguage.getMaxScore()+MatchGameScreen.this.highscore);
			currentText.setText(Assets.gLanguage.getCurrentScore()+MatchGameScreen.this.score());
			CameraCenter.getInstance().ClearInput();
			CameraCenter.getInstance().AddInput(msStage);
		}

		@Override
		public void render(float delta) {
			mSpriteBatch.begin();

			mSpriteBatch.end();

			msStage.draw();
		}

		@Override
		public void update(float deltaTime) {
			msStage.act(deltaTime);

		}

		@Override
		public void click(Actor actor, float x, float y) {
			FontButton button = (FontButton) actor;
			switch (button.id) {
			case RESTART_GAME:
				// Restart saves the high score, drops the saved progress and restarts through
				// GameMain.
				MatchGameScreen.this.restart();
				break;
			case RETURN_MENU:
				main.ShowMain();
				Assets.playSound(Assets.mMenuSound);
				break;
			}
		}
		
	}

	/**
	 * Starts the world with the given attributes and rebinds the renderer; the world listener set
	 * earlier is kept.
	 */
	private void NewGame(GameAttribute attr) {
		mWorld.NewGame(attr);
		mWorldRender.SetWorld(mWorld);
	}

	private boolean IsNotFinish() {
		return notfinishflag;
	}

	public void FinishShow() {

	}

	/**
	 * If check is false a new game always starts. If check is true, LoadNotFinish is tried and
	 * BeginMenu is shown when it succeeds. The attributes are set on the world before that
	 * attempt.
	 */
	public void NewMatchGame(boolean check) {
		mWorld.SetAttr(mattr);
		
		if (!check || !mWorld.LoadNotFinish(file_name)) {
			producer.init();
			// A fresh start resets the producer and takes its first level.
			mattr = producer.get();
			mWorld.SetListen(this);
			mWorld.NewGame(mattr);
			mWorld.SetListen(this);
			mWorldRender.SetWorld(mWorld);
		} else {
			beginMenu.show();
			mGameMain.setScreen(beginMenu);
			
			Assets.playBackSound(Assets.mMenuSound);
		}
	}

	public void ContinueGame() {
		// The screen takes over input before the game state is rebuilt.
		show();
		mGameMain.setScreen(this);
		producer.init();
		mattr = producer.get();
		// A fresh level is built first, and LoadProgress then applies the saved state on top of
		// it.
		mWorld.NewGame(mattr);
		mWorld.SetListen(this);
		mWorld.LoadProgress(file_name);
		mWorldRender.SetWorld(mWorld);
	}

	@Override
	public void render(float delta) {
		// The world is drawn first, with the control stage over it.
		mWorldRender.render(delta);
		mControlStage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		mGameMain.mActionResolver.hideAd();
		CameraCenter.getInstance().ClearInput();
		CameraCenter.getInstance().AddInput(mControlStage);
		// Restarts the renderer after a Pause, for example when returning from the pause overlay.
		mWorldRender.WorldResume();
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {
		// Progress is saved before the world and renderer stop, so a later NewMatchGame(true) can
		// find it.
		mWorld.SaveProgress(file_name);
		mWorld.Pause();
		mWorldRender.Pause();
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void update(float deltaTime) {
		mControlStage.act(deltaTime);
		mWorldRender.update(deltaTime);
	}

	@Override
	public void click(Actor actor, float x, float y) {
		mGameMain.ExitGame();
	}

	@Override
	public void GameOver(boolean flag) {
		// A won level moves the producer on and starts its next level at once. FinishGame runs
		// whether the level was won or not, and after the next level has started.
		if (flag) {
			producer.next();
			NewGame(producer.get());
		}
		mWorld.FinishGame(file_name);
	}

	@Override
	public void GamePause() {
		// The overlay's show() takes over input before it becomes the current screen.
		mGamePauseScreen.show();
		mGameMain.setScreen(mGamePauseScreen);
	}

	@Override
	public void GameResume() {
		show();
		mGameMain.setScreen(this);
	}

	@Override
	public void GameExit() {

	}
	public void LoadHighScore(){
		// The key is built from file_name; for example, "easy" gives "easy-high-score". The
		// default is the current highscore, which is 0 on a fresh instance.
		Preferences prefs = Gdx.app.getPreferences("game-linkup-preferences");
		highscore=prefs.getInteger(file_name+"-high-score", highscore);
		highstring=String.valueOf(highscore);
	}
	@Override
	public void TimeOut(int id) {
		// Only PROGRESS_TIME ends the game, and other ids are ignored. The steps are: show the overlay,
		// save the score, stop rendering, then drop the saved progress.
		if(id==GameWorld.PROGRESS_TIME){
			mGameOverScreen.show();
			mGameMain.setScreen(mGameOverScreen);
			SaveHighScore();
			mWorldRender.Pause();
			mWorld.FinishGame(file_name);
		}
	}
	public void SaveHighScore() {
		// Only a strictly higher score is written: with a best of 500, a score of 500 changes
		// nothing, while 501 stores 501 and flushes it to disk.
		if (mattr.score > highscore) {
			highscore = mattr.score;
			highstring =String.valueOf(highscore);
			Preferences prefs = Gdx.app
					.getPreferences("game-linkup-preferences");
			prefs.putInteger(file_name+"-high-score", mattr.score);
			prefs.flush();
		}
	}

	public void next() {

	}

	/**
	 * restart() saves the score before dropping progress, and ClearAndNew() does the same two
	 * steps in the opposite order. Both then hand this screen to GameMain.RestartGame.
	 */
	public void restart() {
		SaveHighScore();
		mWorld.FinishGame(file_name);
		mGameMain.RestartGame(this);
	}

	public void ClearAndNew(){
		mWorld.FinishGame(file_name);
		SaveHighScore();
		mGameMain.RestartGame(this);
	}
	public int score() {
		return mattr.score;
	}

	public GameAttribute gameAttribute() {
		return mattr;
	}
	public void ClearGame(){
		// Only the in-memory best is reset; the stored preference and highstring keep their old
		// values.
		highscore=0;
	}
}
