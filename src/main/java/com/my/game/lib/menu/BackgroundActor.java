/*
 * Full-stage overlay that stretches a shared static nine-patch from the origin to the stage's
 * width and height, tinted by the actor colour. It fades itself to alpha 0.1 over 1.2 seconds when
 * created or when reaction is called, and returns no hit, so touches reach actors below.
 */
package com.my.game.lib.menu;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.FadeTo;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;

public class BackgroundActor extends Table {
	public static NinePatch mNinePatch;

	public BackgroundActor(){
		addAction(FadeTo.$(0.1f, 1.2f));
	}
	public void reaction(){
		// Setting alpha back to 1 first makes the fade replay from fully opaque instead of from
		// wherever the earlier fade stopped.
		getColor().a=1;
		addAction(FadeTo.$(0.1f, 1.2f));
	}
  	public void draw (Batch batch, float parentAlpha) {
  		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
  		// mNinePatch must be assigned, and the actor must be on a stage, before it is drawn.
  		mNinePatch.draw(batch,0,0,getStage().getWidth(),getStage().getHeight());
  	}
  	public Actor hit (float x, float y, boolean touchable) {
  		return null;
  	}
}
