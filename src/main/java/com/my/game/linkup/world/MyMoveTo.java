/*
 * A MoveTo action taken from its own libGDX Pool, which starts with room for 4 and keeps at most
 * 100 freed actions. $ and obtainAction set target and duration on a pooled instance; act runs
 * MoveTo's movement and returns whether it has finished.
 */
package com.my.game.linkup.world;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;

public class MyMoveTo extends MoveTo {
	static private final Pool<MyMoveTo> pool = new Pool<MyMoveTo>(
			4, 100) {
		protected MyMoveTo newObject() {
			return new MyMoveTo();
		}
	};
	static float test_x = 0.0f;
	static float test_y = 0.0f;
	static float test_time = 0.0f;
	static int test_id = 1;

	public static MoveTo $(float x, float y, float duration) {
		return obtainAction(x, y, duration);
	}

	/** Takes an action from this class's pool and sets it up. */
	static public MyMoveTo obtainAction(float x, float y, float duration) {
		MyMoveTo action = pool.obtain();
		action.setX(x);
		action.setY(y);
		action.setDuration(duration);
		test_x = 0.0f;
		test_y = 420.0f;
		test_time=0.0f;
		test_id++;
		return action;
	}

	public interface MoveXY {
		void change(float x, float y);
	}
 
	MoveXY mMoveListen;

	public void SetListen(MoveXY move) {
		mMoveListen = move;
	}

	@Override
	public boolean act(float delta) {
		// Movement comes entirely from MoveTo; the returned flag is its completion result.
		boolean done = super.act(delta);
		test_time+=delta;
		if(test_time>0.1f){
			test_time=0.0f;
			test_x+=50;
		}
		return done;
	}
}
