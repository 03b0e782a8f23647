// Stand-in for the OnActionCompleted interface of libGDX 0.9.x scene2d, which 1.11.0 lacks.
// The action stand-ins that take it (Sequence) call completed(action) when they end.
package com.badlogic.gdx.scenes.scene2d;

public interface OnActionCompleted {
	void completed(Action action);
}
