// Stand-in for the Parallel action of libGDX 0.9.x, which 1.11.0 lacks: $(...) builds a 1.11.0
// ParallelAction.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class Parallel extends ParallelAction {
	public static Parallel $(Action... actions) {
		Parallel parallel = new Parallel();
		for (Action action : actions)
			parallel.addAction(action);
		return parallel;
	}
}
