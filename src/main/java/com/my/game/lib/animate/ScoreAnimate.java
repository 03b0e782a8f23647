/*
 * Stage with a stretch viewport that shows floating score labels. AddScore creates a ScoreLabel,
 * staggers it below earlier labels, and runs a rise, grow and fade sequence. When that sequence
 * ends, completed removes the label from the stage.
 */
package com.my.game.lib.animate;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;

import com.badlogic.gdx.utils.viewport.StretchViewport;
//加分减分动画显示
public class ScoreAnimate extends Stage implements OnActionCompleted {
	public static BitmapFont font=null;
	/**
	 * AddScore draws its labels with this font, so it must be assigned before the first call.
	 */
	public static BitmapFont fontmax=null;
    public ScoreAnimate (float width, float height, boolean stretch) {
           super(new StretchViewport(width, height));
    }
    public void AddScore(String head,int score,float x,float y){
    	ScoreLabel mlLabel = new ScoreLabel(head+score, fontmax);
		mlLabel.setX(x);
		// Example: with three labels still on the stage, the new one starts 15 units below y.
		mlLabel.setY(y - getActors().size * 5); // 按已有标签数量向下错开
		mlLabel.setScaleX(0.1f);
		mlLabel.setScaleY(0.1f);
		// Both move targets come from the starting y computed here. The label rises to y+50 over
		// 1.6 s while fading in, and reaches full size in the first 0.2 s; it then rises to y+100
		// while fading out. The listener fires once, after the whole sequence.
		mlLabel.addAction(Sequence.$(Parallel.$(MoveTo.$(x, mlLabel.getY()+50, 1.6f),FadeIn.$(1.6f),ScaleTo.$(1.0f, 1.0f, 0.2f)), Parallel.$(MoveTo.$(x, mlLabel.getY()+100, 1.6f),FadeOut.$(1.6f))).setCompletionListener(this));
		addActor(mlLabel);
    }
    public void completed (Action action) {
        // Removing the finished label also shrinks the actor count, so the stagger offset for
        // later labels stops growing.
        action.getTarget().remove();
    }

}
