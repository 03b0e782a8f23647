// Stand-in for the Remove action of libGDX 0.9.x, which 1.11.0 lacks: $() builds a 1.11.0
// RemoveActorAction.
package com.badlogic.gdx.scenes.scene2d.actions;

public class Remove extends RemoveActorAction {
	public static Remove $() {
		return new Remove();
	}
}
