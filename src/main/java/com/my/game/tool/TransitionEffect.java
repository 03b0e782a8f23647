package com.my.game.tool;

import com.my.game.lib.ScreenBase;

abstract public class TransitionEffect 
{
	public float alpha = 0;
	public float duration = 0;

	TransitionEffect (float duration) {
		this.duration = duration;
	}
	
	protected float getAlpha() {
		return alpha;
	}
	
	void update (float delta) 
	{
		// alpha sums the frame deltas. isFinished turns true once it passes duration.
		alpha += delta;
	}

	
	void render (ScreenBase current, ScreenBase next, float t) 
	{
	}
	
	boolean isFinished () 
	{
		return alpha > duration;
	}
}
