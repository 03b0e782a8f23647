/*
 * Lets a table be dragged sideways. A press records the touch point and the target's x, each drag
 * moves the target by the horizontal distance since the last event, and release clears the stored
 * point. The target is either a table passed to the constructor or the DragTable itself, and
 * vertical motion is ignored.
 */
package com.my.game.linkup.model;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.my.game.linkup.Assets;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class DragTable extends Table{

	private final Vector2 lastPoint = new Vector2();
	/**
	 * Running x of the target during a drag, reloaded from the target's real x on every press.
	 */
	float head_pos=0;
	private final Table parentActor;

	{
		// The touches reach this table's touchDown, touchUp and touchDragged in stage coordinates,
		// which stay put while the table moves.
		addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return DragTable.this.touchDown(event.getStageX(), event.getStageY(), pointer);
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				DragTable.this.touchUp(x, y, pointer);
			}

			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				DragTable.this.touchDragged(event.getStageX(), event.getStageY(), pointer);
			}
		});
	}

	public DragTable(Table actor,String name) {
		super(Assets.mskSkin);
		parentActor=actor;
	}
	
	public DragTable(String name) {
		super(Assets.mskSkin);
		parentActor=this;
	}

	@Override
	public void layout () {
		super.layout();
	}

	/**
	 * Returning true makes scene2d send the later drag and release events for this touch to this
	 * listener.
	 */
	public boolean touchDown (float x, float y, int pointer) {
		lastPoint.set(x, y);
		head_pos = parentActor.getX();
		return true;
	}

	public void touchUp (float x, float y, int pointer) {
		lastPoint.set(-1, -1);
	}

	public void touchDragged (float x, float y, int pointer) {
		// For example, with lastPoint.x 100, a drag to x 130 and head_pos 50, the target moves to
		// 80 and 130 becomes the new reference point.
		float deltaX = x - lastPoint.x;
		deltaX = head_pos+deltaX;
		
		head_pos=deltaX;
		parentActor.setX(deltaX);
		lastPoint.set(x, y);
	}


}
