/*
 * A screen transition that renders the current screen each frame, then draws its own stage on top.
 * That stage holds a single BackgroundActor and uses the shared 480 camera. The actor's patch is
 * set to the all-black nine-patch. The inherited alpha and duration decide when the transition is
 * finished.
 */
package com.my.game.tool;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.my.game.lib.ScreenBase;
import com.my.game.lib.menu.BackgroundActor;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class FadeOutTransitionEffect extends TransitionEffect
{
	SpriteBatch  batch = new SpriteBatch(); 
	Color color = new Color();

	BackgroundActor actor;
	
	public FadeOutTransitionEffect (float duration) 
	{
		super(duration);
		Camera mWorldCamera = CameraCenter.getInstance().getCamera480();

		mStage = new Stage(new StretchViewport(mWorldCamera.viewportWidth, mWorldCamera.viewportHeight));
		mStage.getViewport().setCamera(mWorldCamera);
		// Assigned through the class, so this changes the patch for every BackgroundActor, not
		// just this one.
		BackgroundActor.mNinePatch = Assets.mAllBlackNinePatch;
		mStage.addActor(actor = new BackgroundActor());
	}
	
	@Override
	boolean isFinished()
	{
		return super.isFinished();
	}
	Stage mStage;
	
	@Override
	public void render (ScreenBase current, ScreenBase next, float t) 
	{
		current.render(t);
		
		// The same t is used both as the screen's render argument and as the stage's act delta.
		mStage.act(t);
		mStage.draw();
	}
}
