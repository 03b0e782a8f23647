/*
 * Shows "Loading..." centred on a white screen while the asset manager loads. Once the manager
 * reports it is done, it loads the title and game assets and switches to the screen given to
 * setPreScreen.
 */
package com.my.game.linkup.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.my.game.lib.GameBase;
import com.my.game.lib.ScreenBase;
import com.my.game.linkup.Assets;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class LoadScreen extends ScreenBase {
	ScreenBase preScreenBase;
	SpriteBatch mSpriteBatch=new SpriteBatch();
	public LoadScreen(GameBase game) {
		super(game);
		
	}
    /**
     * This must be set before loading finishes, since it is the screen switched to when loading
     * completes.
     */
    public void setPreScreen(ScreenBase screenBase){
    	preScreenBase=screenBase;
    }
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		mSpriteBatch.begin();
		// The text is drawn only once loadLoadFont() reports the font is available.
		if(Assets.loadLoadFont()){
		BitmapFont font=Assets.mGameScreenFontzh;
		// Centring example: with an 800-wide window and text 120 wide, x = (800-120)/2 = 340.
		font.draw(mSpriteBatch, "Loading...", (Gdx.graphics.getWidth()-new GlyphLayout(font, "Loading...").width)/2, (Gdx.graphics.getHeight()-new GlyphLayout(font, "Loading...").height)/2);
		
		}
		// manager.update() does part of the loading on each frame and returns true once everything
		// is loaded, so the switch happens on that frame and the batch is still ended afterwards.
		if(Assets.manager.update()){
		Assets.loadTitle();
    	Assets.load(1,1);
    	game.setScreen(preScreenBase);
    	}
		mSpriteBatch.end();
	}

	@Override
	public void pause() {

	}

	@Override
	public void update(float deltaTime) {

	}

	@Override
	public void dispose() {
		mSpriteBatch.dispose();
	}

}
