// Stand-in for the Sequence action of libGDX 0.9.x, which 1.11.0 lacks: $(...) builds a 1.11.0
// SequenceAction, and setCompletionListener hears when the whole sequence has ended.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

public class Sequence extends SequenceAction {
	private OnActionCompleted listener;

	public static Sequence $(Action... actions) {
		Sequence sequence = new Sequence();
		for (Action action : actions)
			sequence.addAction(action);
		return sequence;
	}

	public Sequence setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
		return this;
	}

	@Override
	public boolean act(float delta) {
		boolean done = super.act(delta);
		if (done && listener != null)
			listener.completed(this);
		return done;
	}
}
