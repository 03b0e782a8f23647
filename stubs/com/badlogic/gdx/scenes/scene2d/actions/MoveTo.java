// Stand-in for the MoveTo action of libGDX 0.9.x, which 1.11.0 lacks: $(x, y, duration) builds a
// 1.11.0 MoveToAction.
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveTo extends MoveToAction {
	public static MoveTo $(float x, float y, float duration) {
		MoveTo action = new MoveTo();
		action.setPosition(x, y);
		action.setDuration(duration);
		return action;
	}
}
