/*
 * Acts as the libGDX game root: it owns one instance of every screen, switches between them and
 * draws a shared backdrop under them. create shows the splash screen, and InitScreen later builds
 * the other screens, the camera and the back-button stage; the Show methods, render and LoadData
 * read those fields, so InitScreen must run before any of them and before the splash screen is
 * left. Mode unlocks and the fish level are kept in one Preferences store. back() maps the current
 * screen type to the next screen or action.
 */
package com.my.game.linkup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.my.game.lib.ActionResolver;
import com.my.game.lib.GameBase;
import com.my.game.lib.ScreenBase;
import com.my.game.lib.menu.BackgroundActor;
import com.my.game.linkup.Level.LevelScreen;
import com.my.game.linkup.match.ChallengeProducer;
import com.my.game.linkup.match.FadeProducer;
import com.my.game.linkup.match.MatchProducer;
import com.my.game.linkup.match.UltimateProducer;
import com.my.game.linkup.menu.MainScreen;
import com.my.game.linkup.menu.OptionMenu;
import com.my.game.linkup.model.ModeActor;
import com.my.game.linkup.model.ModeScreen;
import com.my.game.linkup.screen.FishGameScreen;
import com.my.game.linkup.screen.GameOverScreen;
import com.my.game.linkup.screen.GamePauseScreen;
import com.my.game.linkup.screen.LoadScreen;
import com.my.game.linkup.screen.MatchGameScreen;
import com.my.game.linkup.screen.SplashScreen;

public class GameMain extends GameBase implements ClickListener {
	SplashScreen mSplashScreen;
	ScreenBase mMainScreen;
	FishGameScreen mFishGameScreen;
	public ActionResolver mActionResolver;
	GameOverScreen mGameOverScreen;

	
	SpriteBatch mSpriteBatch;
	
	/**
	 * These four fields are all MatchGameScreen instances. They differ only in the producer and
	 * name passed in InitScreen, and each keeps its own highscore.
	 */
	MatchGameScreen mMatchGameScreen;
	MatchGameScreen mChallengeGameScreen;
	
	LoadScreen mLoadScreen;
	
	MatchGameScreen mUltimateGameScreen;
	
	GamePauseScreen mPauseScreen;
	
	ModeScreen modeScreen;
	LevelScreen mLevelScreen;
	Screen mOptionScreen;
	
	

	
	MatchGameScreen mFlashGameScreen;
	
	Camera camera;
	
	/**
	 * loundx and loundy give where render draws the scrolling sprite. loundx drops by 0.5 every
	 * frame.
	 */
	float accum=0;
	float loundx =800;
	float loundy =350;
	
	
	/**
	 * Reads the highscore field of the screen directly, so it needs InitScreen to have run.
	 * getMaxScore returns the same value.
	 */
	public  int GetMatchScore()
	{
		return mMatchGameScreen.highscore;
		
	}
	public  int GetChallengeScore()
	{
		return mChallengeGameScreen.highscore;
		
	}
	public int GetFlashScore()
	{
		return mFlashGameScreen.highscore;
	}
	
	public int GetUltimateScore()
	{
		return mUltimateGameScreen.highscore;
	}
	
	/**
	 * Builds every non-splash screen, then a stage whose StretchViewport is sized from the shared
	 * camera. The back-button stage is used by render and ShowMain.
	 */
	public void InitScreen()
	{

		mMainScreen = new MainScreen(this);
		mFishGameScreen = new FishGameScreen(this);
		mMatchGameScreen = new MatchGameScreen(this, new MatchProducer(),"match");
		mChallengeGameScreen = new MatchGameScreen(this, new ChallengeProducer(),"challenge");
		
		mFlashGameScreen = new MatchGameScreen(this, new FadeProducer(),"flash");
		
		mUltimateGameScreen=new MatchGameScreen(this, new UltimateProducer(),"ultimate");
		
		mOptionScreen = new OptionMenu(this);
		
		mLevelScreen= new LevelScreen(this);
		
		mGameOverScreen = new GameOverScreen(this);
		
		modeScreen= new ModeScreen(this);
		
		mLoadScreen =new LoadScreen(this);
		
		mPauseScreen=new GamePauseScreen(this);
		
		
		camera =CameraCenter.getInstance().getCamera480();
		
		
		mStage_back=new Stage(new StretchViewport(camera.viewportWidth,camera.viewportHeight));
		
		
		
		// The stage is given the same camera that render uses for mSpriteBatch, so the backdrop
		// and the stage share one coordinate space.
		mStage_back.getViewport().setCamera(camera);
		
		ImageButton im=new ImageButton(new TextureRegionDrawable(Assets.mBackRegion));
		im.setX(5);im.setY(5);
		// The listener is this class, so a click on the button reaches click() and then back().
		im.addListener(new ClickListener.Click(this));
	}
	
	@Override
	public void create() {	
		Assets.init();
		mSplashScreen = new SplashScreen(this);
		setScreen(mSplashScreen);	
		mSpriteBatch=new SpriteBatch();
	}
	
	
	/**
	 * The listener is set before the pause screen is shown, so the pause screen knows which screen
	 * to return to.
	 */
	public void ShowPause(GamePauseScreen.GamePauseListen listen)
	{
		mPauseScreen.SetListenScreen(listen);
		mPauseScreen.show();
		setScreen(mPauseScreen);
		
	}
	
	/**
	 * flush writes the value to storage now, so the unlock survives a restart.
	 */
	public void SaveMatchMode(boolean open)
	{
		Preferences preferences = Gdx.app.getPreferences("game-linkup-preferences");
		preferences.putBoolean("match-open", open);
		preferences.flush();
		
	}
	public void SaveChallengeMode(boolean open)
	{
		Preferences preferences = Gdx.app.getPreferences("game-linkup-preferences");
		preferences.putBoolean("challenge-open", open);
		preferences.flush();
	}
	
	public void SaveFishLevel(int level)
	{
	}
	
	
	/**
	 * Only modes that are still closed are unlocked and saved, so repeat calls write no
	 * preferences.
	 */
	public void UnLockOtherGame()
	{
		if (modeScreen.IsClose(ModeActor.MODE_MATCH)) {
			modeScreen.UnlockMode(ModeActor.MODE_MATCH);
			SaveMatchMode(true);
				}
		
		if (modeScreen.IsClose(ModeActor.MODE_CHALLENGE)) {
			modeScreen.UnlockMode(ModeActor.MODE_CHALLENGE);
			SaveChallengeMode(true);
		}
		
		
	}
	
	/**
	 * Restores saved progress into the level and mode screens, so InitScreen must have created
	 * them first.
	 */
	public void LoadData()
	{
		  Preferences preferences = Gdx.app.getPreferences("game-linkup-preferences");
		  	int fishlastlevel= preferences.getInteger("fish-level");
			
		   	// getInteger gives 0 for a missing key, and that is read as level 1. A stored 4 calls
		   	// UnlockLevel(4), while 1 calls nothing.
		   	if(fishlastlevel==0) fishlastlevel=1;
		   	if(fishlastlevel>1) mLevelScreen.UnlockLevel(fishlastlevel);
		    
		    
		    boolean matchopen= preferences.getBoolean("match-open");
		    // the match mode is always open
		    matchopen = true;
		    
		    
		    if(matchopen) modeScreen.UnlockMode(ModeActor.MODE_MATCH);
		    
		    if(preferences.getBoolean("challenge-open")) modeScreen.UnlockMode(ModeActor.MODE_CHALLENGE);
		    


	}
	
	
	 /**
	  * Each frame the current screen is updated first. Outside the splash screen, the background
	  * and the moving sprite are then drawn under the screen's own render.
	  */
	 @Override
	public void render() {
		
		 
		 
		getScreen().update(Gdx.graphics.getDeltaTime());
		
		
		boolean ss = getScreen() instanceof SplashScreen;
		
		
		if(!ss) {
			mSpriteBatch.setProjectionMatrix(camera.combined);
			 mSpriteBatch.begin();
			 mSpriteBatch.draw(Assets.mBackgroundRegion, 0,0, camera.viewportWidth, camera.viewportHeight);
			 
			 accum+= Gdx.graphics.getDeltaTime();

				
			mSpriteBatch.draw(Assets.mLoundList.get(1), loundx, loundy);
			
			loundx-=0.5f;
			// Starting at 800, the sprite passes -500 after 2601 frames and jumps back to the
			// right edge. Its speed depends on frame rate, not delta time.
			if(loundx<-500) loundx= camera.viewportWidth;
			
			 mSpriteBatch.end();
		}
		
		
		
		// The mode screen is rendered alone. Only the main screen also gets the back stage, drawn
		// after it and so on top.
		if(getScreen() instanceof ModeScreen) getScreen().render(Gdx.graphics.getDeltaTime());
		else
     	{
		  getScreen().render(Gdx.graphics.getDeltaTime());
		   
		if(getScreen() instanceof MainScreen) {
		 mStage_back.act(Gdx.graphics.getDeltaTime());
		 mStage_back.draw();
		}
		else
			if(ss)
			{
				
			}
     	}
		
	}

	 
	 private Stage mStage_back;
	 
	 
	 private void test()
     {
     	InputProcessor inputProcessor = new InputProcessor() {
				
			@Override
			public boolean touchUp(int x, int y, int pointer, int button) {
				return false;
			}
			
			@Override
			public boolean touchDragged(int x, int y, int pointer) {
				Assets.effect.setPosition(x, Gdx.graphics.getHeight()-y);
				
				return false;
			}
			
			@Override
			public boolean touchDown(int x, int y, int pointer, int button) {
				
				return false;
			}
			
			@Override
			public boolean keyUp(int keycode) {
				return false;
			}
			
			@Override
			public boolean keyTyped(char character) {
				return false;
			}
			
			@Override
			public boolean keyDown(int keycode) {
				return false;
			}
			
			@Override
			public boolean mouseMoved(int x, int y) {
				return false;
			}
			
			@Override
			public boolean scrolled(float amountX, float amountY) {
				return false;
			}
		};
		Gdx.input.setInputProcessor(inputProcessor);
		 
		 
     }
	  
	 
	 /**
	  * Each Show method calls show() on the target before setScreen.
	  */
	 public void ShowMode()
	 {
		 modeScreen.show();
		 setScreen(modeScreen);
	 }
	 
	 public void ShowOption()
	 {
		mOptionScreen.show();
		setScreen(mOptionScreen);
	 }
	 
	 
	 public void ShowFishMode()
	 {
		ShowLevel();
	 }
	 
	 /**
	  * Works for any of the four match-family screens. It starts a fresh game with flag true
	  * before switching.
	  */
	 public void RestartGame(MatchGameScreen screen)
	 {
		 screen.show();
		 screen.NewMatchGame(true);
		 setScreen(screen);
	 }

	 public void ShowMatchMode()
	 {
		 mMatchGameScreen.show();
		 setScreen(mMatchGameScreen);
		 // The new game starts after the switch here, while ShowNewMatchMode starts one with false
		 // before switching.
		 mMatchGameScreen.NewMatchGame(true); //new game
		 
		 

		
	 }
	 
public void ShowNewMatchMode()
{
	mMatchGameScreen.show();
	 mMatchGameScreen.NewMatchGame(false); //new game
	 setScreen(mMatchGameScreen);

}
	 

	 public void ShowFlashMode()
	 {
		 mFlashGameScreen.show();
		 setScreen(mFlashGameScreen);
		 mFlashGameScreen.NewMatchGame(true); //new game
		 
	
	 
	 }
	 
	 public void ShowUltimateMode()
	 {
		 mUltimateGameScreen.show();
		 setScreen(mUltimateGameScreen);
		 mUltimateGameScreen.NewMatchGame(true); //new game
		 
	
	 
	 }
	 
	 public void ShowChallengeMode()
	 {
		 mChallengeGameScreen.show();
		 setScreen(mChallengeGameScreen);
		 mChallengeGameScreen.NewMatchGame(true); //new game
	 }

	 public void ShowLevel()
	 {
		 mLevelScreen.show();
		 setScreen(mLevelScreen);
		 
	 }
	 
	 
	 /**
	  * The listener and layout are set before the switch, so the screen is ready on its first
	  * frame.
	  */
	 public void ShowGameOver(GameOverScreen.GameOverListen listen,int levelIndex,boolean isNextGame)
	 {
		 mGameOverScreen.show();
		 mGameOverScreen.SetListenScreen(listen);
		 mGameOverScreen.layout(levelIndex,isNextGame);
		 setScreen(mGameOverScreen);
	 }
	 
	 /**
	  * Sets up the fish game from the given attributes before making it current.
	  */
	 public void CreateGame(GameAttribute attr)
	 {
		 mFishGameScreen.show();
		 mFishGameScreen.NewFishGame(attr);
		 setScreen(mFishGameScreen);
	 }
	 
	 /**
	  * The stage is cleared before a new BackgroundActor is added, so repeated visits keep one
	  * actor.
	  */
	 public void ShowMain()
	 {
		 mStage_back.clear();
			
			mStage_back.addActor(new BackgroundActor());
		 
		 mMainScreen.show();
		 setScreen(mMainScreen);
	 }
	 
	 public void NextFishGame()
	 {
		 mLevelScreen.BeginNext();
		
	 }
	 
	 /**
	  * Fish-game restart, unlike the overload that takes a MatchGameScreen. The level screen
	  * resets first, then the fish screen is shown.
	  */
	 public void RestartGame()
	 {
		 mLevelScreen.Restart();
		 mFishGameScreen.show();
		 setScreen(mFishGameScreen);
	 }
	 
	 
	 public void ExitGame()
	 {
		 ShowMode();
		
	 }

	 public void CurrentGameFinish()
	 {
		 mLevelScreen.CurrentFinish();
	 }
	 
	 
	 
	@Override
	public void setScreen(Screen screen) {
		super.setScreen(screen);
	}
	
	/**
	 * Handles the back action. Only the first matching type test runs, and a screen that matches
	 * none does nothing.
	 */
	public void back() {
		
		
		boolean ms = getScreen() instanceof MainScreen;
		boolean ss = getScreen() instanceof SplashScreen;
		
		// The main and splash screens ignore back, with no sound.
		if(ms || ss) return;
		
		// The sound plays only once Assets has loaded it.
		if(Assets.mMenuSound!=null)
		Assets.playSound(Assets.mMenuSound);
		
		if (getScreen() instanceof LevelScreen) {
			ShowMode();
		}
		else
			
			if (getScreen() instanceof ModeScreen) {
				ShowMain();
			}
			else
		if (getScreen() instanceof MatchGameScreen.GameOverScreen) {
			ShowMain();
		}else
		if (getScreen() instanceof FishGameScreen.GameOverScreen) {
			ShowMain();
		} 
		else
		if (getScreen() instanceof MatchGameScreen.GamePauseScreen) {
			((MatchGameScreen.GamePauseScreen)getScreen()).back();
		} else
		if (getScreen() instanceof FishGameScreen.GamePauseScreen) {
			mFishGameScreen.GameResume();
		} 
		else
			if (getScreen() instanceof FishGameScreen) {
			mFishGameScreen.pause();
		}		
		else
			if (getScreen() instanceof  MatchGameScreen) {
				 
			((MatchGameScreen)getScreen()).pause();
		}
		else
		if (getScreen() instanceof  MatchGameScreen.BeginMenu) {
			ShowMode();
		} else
			if (getScreen() instanceof  OptionMenu) {
				ShowMain();
			}
		
		
	}
	
	public boolean isMain()
	{
		return getScreen() instanceof MainScreen;
	}

	/**
	 * Called by the back button created in InitScreen.
	 */
	@Override
	public void click(Actor actor, float x, float y)
	{
		 back(); 
	}
	
	/**
	 * Resets the level screen and all four match-family screens.
	 */
	public void ClearGame()
	{
		mLevelScreen.ClearGame();
		mMatchGameScreen.ClearGame();
		mChallengeGameScreen.ClearGame();
		mFlashGameScreen.ClearGame();
		mUltimateGameScreen.ClearGame();
	}

	public int getMaxScore()
	{
		return mMatchGameScreen.highscore;
		
	}
	
	public int getMaxScore2()
	{
		return mChallengeGameScreen.highscore;
		
	}
	

	public int getMaxScore3()
	{
		return mFlashGameScreen.highscore;
		
	}

	public int getUltimateMaxScore()
	{
		return mUltimateGameScreen.highscore;
	}
	

	/**
	 * The stage exists only once InitScreen has run, hence the null check.
	 */
	@Override
	public void dispose() {
		System.out.print("dispose");
		
		Assets.dispose();
		mSpriteBatch.dispose();
		if (mStage_back != null) mStage_back.dispose();
	}
	
	
	@Override
	public void pause() {
		getScreen().pause();
	}
	 
	 /**
	  * On resume, any screen except the splash is stored in the load screen, which then becomes
	  * current.
	  */
	 @Override
		public void resume() {

		  	if(!(getScreen() instanceof SplashScreen)) {
			   mLoadScreen.setPreScreen(getScreen());
			  
			   setScreen(mLoadScreen);
		   
		   } 
	}
	 
	 /**
	  * Only match-family screens are cleared and restarted. Any other screen is ignored.
	  */
	 public void GoonGame(ScreenBase screen)
	 {
		 	 
		 if(screen instanceof MatchGameScreen) 
		 ((MatchGameScreen)screen).ClearAndNew();
		 
	 }
	 

}
