/*
 * Options screen: the constructor lays out a sound toggle, a reset button and a back button on one
 * stage and loads the saved sound flags into Assets. show refreshes the toggle label and slides
 * the buttons in with MainScreen.actionButton. click toggles, clears or returns to the main
 * screen. The flags persist in libGDX Preferences.
 */
package com.my.game.linkup.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.my.game.lib.ScreenBase;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.screen.FontButton;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class OptionMenu extends ScreenBase implements ClickListener{
	public final static int SOUND_ON=1;
	public final static int SOUND_OFF=2;
	public final static int MUSIC_ON=3;
	public final static int MUSIC_OFF=4;
	
	public final static int CLEAR_GAME=5;
	public final static int MENU_GAME=6;
	GameMain mGameMain;
	FontButton soundButton;
	FontButton optionButton;
	FontButton resetButton;
	FontButton menuButton;
    Stage msStage;
	public OptionMenu(GameMain game) {
		super(game);
		// InitMainLayout runs before mGameMain is assigned, so nothing it calls may use mGameMain;
		// LoadOption touches only Assets and Preferences.
		InitMainLayout();
		mGameMain=game;
		
	}
	public void InitMainLayout()
	{
		Camera cam = CameraCenter.getInstance().getCamera480();

		msStage = new Stage(new StretchViewport(cam.viewportWidth, cam.viewportHeight));
		msStage.getViewport().setCamera(cam);
		
		ImageButton title = new ImageButton(new TextureRegionDrawable(Assets.mTitleRegion));
		// The toggle keeps id SOUND_ON whatever its label; its text names the action it offers, so
		// it starts with the sound-off string.
		soundButton= new FontButton(Assets.gLanguage.getSoundOffString(),Assets.mskSkin).id(SOUND_ON);
		resetButton= new FontButton(Assets.gLanguage.getResetString(),Assets.mskSkin).id(CLEAR_GAME);
		menuButton= new FontButton(Assets.gLanguage.getMenuString(),Assets.mskSkin).id(MENU_GAME);
		soundButton.addListener(new ClickListener.Click(this));
		resetButton.addListener(new ClickListener.Click(this));
		menuButton.addListener(new ClickListener.Click(this));		
			
		int w=200;
		int h=60;		
		int gap=40;
		Table table=new Table();

		table.setX(0);
		table.setY(0);
		table.setWidth(cam.viewportWidth);
		table.setHeight(cam.viewportHeight);
			
		table.row();
		// Unlike MainScreen, an empty row() precedes the 20-unit spacer, and buttons are padded 40
		// apart.
		table.add().height(20);
		table.row().fillY();
		table.add(title);
		table.row();		
		table.add(soundButton).expand().bottom().width(w).height(h).padBottom(gap);
		table.row();
    	table.add(resetButton).bottom().width(w).height(h).padBottom(gap);
		table.row();
    	table.add(menuButton).bottom().width(w).height(h).padBottom(gap);
		table.row();		

		msStage.addActor(table);

		table.layout();

		soundButton.updateXY();
		resetButton.updateXY();
		menuButton.updateXY();
		LoadOption();
	}
	
	
	
	@Override
	public void render(float delta) {
		msStage.draw();
		
	}
	public void UpdateButton()
	{
		// The label shows the opposite state: with bsound true the button reads the sound-off
		// text, with false the sound-on text.
		if(Assets.bsound)
		{
			soundButton.setText(Assets.gLanguage.getSoundOffString());
		}
		else
		{
			soundButton.setText(Assets.gLanguage.getSoundOnString());

		}
	}
	@Override
	public void show() {
		
			mGameMain.mActionResolver.showAd();
			CameraCenter.getInstance().ClearInput();
			CameraCenter.getInstance().AddInput(msStage);
			// Refreshed on every show so the label matches the current flag before the buttons
			// animate in.
			UpdateButton();
			// Targets come from the stored bakx and baky, and start heights of -100, -200 and -300
			// stagger the entrance.
			MainScreen.actionButton(soundButton,0.3f,70,0.4f,soundButton.bakx,soundButton.baky,-100);
			MainScreen.actionButton(resetButton,0.5f,40,0.2f,resetButton.bakx,resetButton.baky,-200);
			MainScreen.actionButton(menuButton,0.6f,10,0.1f,menuButton.bakx,menuButton.baky,-300);


						
	}

	@Override
	public void pause() {
		
	}
	public void update(float deltaTime)
	{
		msStage.act(deltaTime);
	
	}
	
	

	public void LoadOption()
	{	
        Preferences prefs = Gdx.app.getPreferences("game-linkup-preferences");

        // Missing keys default to true, so on a first run both sound and music are on.
        Assets.bsound=	prefs.getBoolean("option-sound", true);

        Assets.bsoundMusic=prefs.getBoolean("option-music", true);
  	
	}
	
	public void SaveOption()
	{
        Preferences prefs = Gdx.app.getPreferences("game-linkup-preferences");
        prefs.putBoolean("option-sound", Assets.bsound);
        prefs.putBoolean("option-music", Assets.bsoundMusic);
        // flush writes the changes to storage; without it the toggled values would not survive a
        // restart.
        prefs.flush();
	}
	
	@Override
	public void click(Actor actor, float x, float y) {
		
		// Every listener on this screen sits on a FontButton, so the cast holds; dispatch is by
		// id.
		FontButton aButton=(FontButton) actor;		
		switch(aButton.id)
		{
		case SOUND_OFF:break;
		case MUSIC_OFF:break;
		case SOUND_ON:
			Assets.bsound=!Assets.bsound;
			UpdateButton();
			SaveOption();
			Assets.playSound(Assets.mMenuSound);
			break;
		case MUSIC_ON:
			Assets.bsoundMusic=!Assets.bsoundMusic;
			UpdateButton();
			SaveOption();
			Assets.playSound(Assets.mMenuSound);
			break;
		case CLEAR_GAME:
			mGameMain.mActionResolver.clearGame();
			Assets.playSound(Assets.mMenuSound);
			break;		
		case MENU_GAME:

			mGameMain.ShowMain();			
			Assets.playSound(Assets.mMenuSound);
			break;
		}
		
	}

}
