// Stand-in for the ScaleTo action of libGDX 0.9.x, which 1.11.0 lacks: $(x, y, duration) builds a
// 1.11.0 ScaleToAction.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleTo extends ScaleToAction {
	public static ScaleTo $(float x, float y, float duration) {
		ScaleTo action = new ScaleTo();
		action.setScale(x, y);
		action.setDuration(duration);
		return action;
	}
}
