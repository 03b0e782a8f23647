// Stand-in for the FadeOut action of libGDX 0.9.x, which 1.11.0 lacks: $(duration) builds a 1.11.0
// AlphaAction to full transparency.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeOut {
	public static FadeTo $(float duration) {
		return FadeTo.$(0, duration);
	}
}
