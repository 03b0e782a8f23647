/*
 * Title screen: the constructor lays out a title image and four text buttons on one of two stages
 * sharing the 480 camera. show resets input to both stages and slides the buttons up from below
 * the screen. Clicks go through click, dispatched by button id to GameMain or the action resolver.
 * OptionMenu reuses the static actionButton overloads for the same slide-in.
 */
package com.my.game.linkup.menu;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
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

/*主菜单*/
public class MainScreen extends ScreenBase implements ClickListener{
	public final static int START_ID=100;
	public final static int OPTION_ID=101;
	public final static int LEADERBOARD_ID=102;
	public final static int STUDY_ID=103;
	public final static int RESUME_ID=104;
	public final static int MORE_ID=105;	
	FontButton newButton;
	FontButton optionButton;
	FontButton leaderButton;
	FontButton moreButton;
    Stage msStage;
    Stage mStage2;
    GameMain main;
	public void InitMainLayout()
	{
		Camera cam = CameraCenter.getInstance().getCamera480();
		// Both stages stretch to the camera's viewport size and use that one camera, so they share
		// a coordinate space.
		msStage = new Stage(new StretchViewport(cam.viewportWidth, cam.viewportHeight));
		msStage.getViewport().setCamera(cam);		

		mStage2 = new Stage(new StretchViewport(cam.viewportWidth, cam.viewportHeight));
		mStage2.getViewport().setCamera(cam);
		
		
		ImageButton title = new ImageButton(new TextureRegionDrawable(Assets.mTitleRegion));
		newButton= new FontButton(Assets.gLanguage.getStartString(),Assets.mskSkin).id(START_ID);
		optionButton= new FontButton(Assets.gLanguage.getOptionString(),Assets.mskSkin).id(OPTION_ID);
		leaderButton= new FontButton(Assets.gLanguage.getLeaderBoardString(),Assets.mskSkin).id(LEADERBOARD_ID);
		moreButton= new FontButton(Assets.gLanguage.getMoreString(),Assets.mskSkin).id(MORE_ID);
		title.addListener(new ClickListener.Click(this));
		newButton.addListener(new ClickListener.Click(this));
		leaderButton.addListener(new ClickListener.Click(this));
		optionButton.addListener(new ClickListener.Click(this));
		moreButton.addListener(new ClickListener.Click(this));
		
		int w=200;
		int h=60;		
		int gap=20;
		Table table=new Table();

		table.setX(0);
		table.setY(0);
		table.setWidth(cam.viewportWidth);
		table.setHeight(cam.viewportHeight);
			
		// An empty 20-unit row sits above the title; newButton's expand() takes the spare height
		// and bottom() pushes the stack of 200-by-60 buttons, each padded 20 below, to the foot of
		// the screen.
		table.add().height(20);
		table.row().fillY();		
		table.add(title);
		table.row();		
		table.add(newButton).expand().bottom().width(w).height(h).padBottom(gap);
		table.row();
		table.add(optionButton).bottom().width(w).height(h).padBottom(gap);
		table.row();
    	table.add(leaderButton).bottom().width(w).height(h).padBottom(gap);
		table.row();
    	table.add(moreButton).bottom().width(w).height(h).padBottom(gap);
		table.row();		

		

		msStage.addActor(table);

		// Layout is forced now rather than at the first draw, so the buttons sit in their cells
		// before updateXY and before show animates them.
		table.layout();

		newButton.updateXY();
		optionButton.updateXY();
		leaderButton.updateXY();
		moreButton.updateXY();
	}
	
	@Override
	public void show() {
			main.mActionResolver.showAd();
			CameraCenter.getInstance().ClearInput();
			CameraCenter.getInstance().AddInput(msStage);
			CameraCenter.getInstance().AddInput(mStage2);

			// startY overload: newButton jumps to y -100, rises to 100 above its stored rest
			// position in 0.8 s, then settles in 0.6 s; later buttons start lower with less
			// overshoot.
			actionButton(newButton,0.8f,100,0.6f,-100);
			actionButton(optionButton,1f,50,0.4f,-200);
			actionButton(leaderButton,1.2f,20,0.2f,-300);
			actionButton(moreButton,1.3f,0,0.1f,-400);

	}
	

	//逐出效果
	public static void actionButton(FontButton button,float time,float gap,float gaptime){
		// Takes the button's current position as the target, so it must be called while the button
		// rests there; it then drops the button to y -300 and bounces up past the target by gap.
		float nfx= button.getX();
		float nfy=button.getY();
	
		button.setX(nfx);
		button.setY(-300);
		button.addAction(Sequence.$(MoveTo.$(nfx, nfy+gap, time),MoveTo.$(nfx, nfy, gaptime)));
	
	}
	
	/**
	 * Same bounce to an explicit target (tox, toy) from startY, regardless of where the button is
	 * now.
	 */
	public static void actionButton(FontButton button,float time,float gap,float gaptime,float tox,float toy,int startY){		
		button.setX(tox);
		button.setY(startY);
		button.addAction(Sequence.$(MoveTo.$(tox, toy+gap, time),MoveTo.$(tox, toy, gaptime)));
	
	}
	
	//逐出效果
		public static void actionButton(FontButton button,float time,float gap,float gaptime,int startY){		
			// Reads the target from bakx and baky rather than getX and getY.
			float nfx= button.bakx;
			float nfy=button.baky;
			button.setX(nfx);
			button.setY(startY);
			button.addAction(Sequence.$(MoveTo.$(nfx, nfy+gap, time),MoveTo.$(nfx, nfy, gaptime)));
		
		}

	public MainScreen(GameMain game) {
		super(game);
		main=game;
		InitMainLayout();
	
	}

	@Override
	public void render(float delta) {
		msStage.draw();
		mStage2.draw();
		

	}
	
	public void update(float deltaTime)
	{
		// Actions advance only here; render only draws, so without update calls the slide-in never
		// moves.
		msStage.act(deltaTime);
		mStage2.act(deltaTime);

	}


	@Override
	public void pause() {
		
	}




	@Override
	public void click(Actor actor, float x, float y) {
		// The title is the only ImageButton with this listener; clicking it starts the download
		// without the click sound. Every other actor is cast to FontButton and dispatched on its
		// id.
		if(actor instanceof ImageButton){
			main.mActionResolver.DownloadGame();
		}else{
		FontButton aButton=(FontButton) actor;		
		switch(aButton.id)
		{
		case MORE_ID:
			main.mActionResolver.DownloadGame();
			Assets.playSound(Assets.mMenuSound);
			break;
		case START_ID:
			main.ShowMode();
			Assets.playSound(Assets.mMenuSound);
		    break;
		case OPTION_ID:
			main.ShowOption();
			Assets.playSound(Assets.mMenuSound);
			break;
		case LEADERBOARD_ID:
			main.mActionResolver.showMyList();
			Assets.playSound(Assets.mMenuSound);
			break;
		}
		}
		
	}

}
