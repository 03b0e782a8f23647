// Stand-in for the FadeIn action of libGDX 0.9.x, which 1.11.0 lacks: $(duration) builds a 1.11.0
// AlphaAction to full opacity.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeIn {
	public static FadeTo $(float duration) {
		return FadeTo.$(1, duration);
	}
}
