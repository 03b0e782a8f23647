// Stand-in for the FadeTo action of libGDX 0.9.x, which 1.11.0 lacks: $(alpha, duration) builds a
// 1.11.0 AlphaAction.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeTo extends AlphaAction {
	public static FadeTo $(float alpha, float duration) {
		FadeTo action = new FadeTo();
		action.setAlpha(alpha);
		action.setDuration(duration);
		return action;
	}
}
