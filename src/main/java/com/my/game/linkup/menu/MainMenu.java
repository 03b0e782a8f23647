/*
 * Menu screen on the library MenuScreen: the constructor adds a Resume and a New item, hides
 * Resume, builds the stage and registers itself as the click listener. Clicks on New open the mode
 * screen through GameMain.
 */
package com.my.game.linkup.menu;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.my.game.lib.GameBase;
import com.my.game.lib.menu.MenuScreen;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameMain;

public class MainMenu extends MenuScreen implements MenuScreen.MenuItemClick{
	public final static int START_ID=100;
	public final static int OPTION_ID=101;
	public final static int LEADERBOARD_ID=102;
	public final static int STUDY_ID=103;
	public final static int RESUME_ID=104;
	public MainMenu(GameBase game, BitmapFont font) {		
		super(game,false);
		setBT(50, 50);

		AddItem("new",RESUME_ID, Assets.mMenuButtonReleaseRegion,Assets.mMenuButtonClickRegion, Assets.mResumeRegion);
		AddItem("new",START_ID, Assets.mMenuButtonReleaseRegion,Assets.mMenuButtonClickRegion, Assets.mNewRegion);

		hideItem(RESUME_ID);

		updateStage(true);

		SetClickListen(this);
	}

	@Override
	public void show() {
		CameraCenter.getInstance().ClearInput();		
	}
	@Override
	public void render(float delta) {
		mSpriteBatch.begin();
		mSpriteBatch.end();
		super.render(delta);
	}

	Sprite sprite;
	@Override
	public void OnMenuItemClick(int i) {
		// Only START_ID and OPTION_ID act; any other id, RESUME_ID included, does nothing. The
		// cast needs the game given to the constructor to be a GameMain.
		switch(i)
		{
		case START_ID:
			((GameMain) screenGame).ShowMode();
		    break;
		case OPTION_ID:
			((GameMain) screenGame).ShowOption();
			break;
		}
	}
	@Override
	public void PlayClickSound() {
		
	}
}
