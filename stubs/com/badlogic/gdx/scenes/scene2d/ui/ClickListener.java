// Stand-in for the ClickListener interface of libGDX 0.9.x scene2d.ui, which 1.11.0 lacks.
// Click hands its clicks on to one of these, as setClickListener(listener) did.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public interface ClickListener {
	void click(Actor actor, float x, float y);

	/** A libGDX 1.11 click listener: a release over the actor calls listener.click(actor, x, y). */
	class Click extends com.badlogic.gdx.scenes.scene2d.utils.ClickListener {
		private final ClickListener listener;

		public Click(ClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void clicked(InputEvent event, float x, float y) {
			listener.click(event.getListenerActor(), x, y);
		}
	}
}
