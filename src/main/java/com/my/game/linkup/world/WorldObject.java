/*
 * A selectable board tile drawn as a button that knows its grid cell (idx, idy), a pending cell
 * (idxx, idyy) and a target position (xx, yy). CopyValue sets the target and starts a MoveTo
 * toward it, and Cache later commits the pending cell and snaps to the target. Hide and goondraw
 * decide whether the tile is drawn and hit, and touchDown and Up tint and untint it while
 * selected. Actions queued in mActionslist run one at a time through completed, and bakAction and
 * recoverAction set aside and restore the running actions.
 */
package com.my.game.linkup.world;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class WorldObject extends Button implements ClickListener,OnActionCompleted,MyMoveTo.MoveXY
{
	private int id;
	/**
	 * Target position set by CopyValue, animated to by MoveTo and snapped to by Cache.
	 */
	public float xx = 0, yy = 0;
	public int idx = 0;
	public int idy = 0;
	
	/**
	 * Pending cell that Cache copies into idx and idy.
	 */
	public int idxx = 0;
	public int idyy = 0;
	
	public int value = 0;
	/**
	 * Cleared only by Hide. While it is false, the tile draws only if goondraw is set, and hit
	 * returns null.
	 */
	private boolean  drawflag = true ;
	public boolean goondraw = false;
	
	int particleCount = 10;
	public ArrayList<Action> mActionslist = new ArrayList<Action>();
	/**
	 * Seconds taken by the move that CopyValue starts.
	 */
	private float time = 0.2f;
	boolean select_down = false;
	/**
	 * Starts false, so the first Cache call only sets it and commits nothing.
	 */
	boolean flag 		= false;
	Action bakaAction 	= null;
	/**
	 * Holds actions taken off by bakAction until recoverAction puts them back.
	 */
	ArrayList<Action> actionList =new ArrayList<Action>();
	
	boolean flicker_finish = true;
	
	public TextureRegion region;
	
	public WorldObject(TextureRegion r)
	{
		// A null region gives a button with no drawable, and hit treats that tile as an empty
		// cell.
		super(r == null ? null : new TextureRegionDrawable(r));
		setX(0);
		setY(0);
		region = r;
		// Forwards touch-down to touchDown so the selection tint is applied.
		addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return WorldObject.this.touchDown(x, y, pointer);
			}
		});
	}
	
	/**
	 * Takes position, target, value and size from t, and t's region when r is null. It does not
	 * register the touchDown forwarder.
	 */
	public WorldObject(WorldObject t,TextureRegion r)
	{
		super(new TextureRegionDrawable(r == null ? t.region : r));
		region = r == null ? t.region : r;
		setX(t.getX());
		setY(t.getY());
		xx = t.xx;
		yy = t.yy;
		value = t.value;
		setWidth(t.getWidth());
		setHeight(t.getHeight()); 
	}
	
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(drawflag||goondraw)
		super.draw(batch, parentAlpha);
	}
	
	/**
	 * idxx and idyy also take t's idx and idy, so the pending cell matches the new cell.
	 */
	public void CopyValue(WorldObject t)
	{
		idx = t.idx;
		idy = t.idy;
		
		idxx = t.idx;
		idyy = t.idy;
		
		xx = t.xx;
		yy = t.yy;
		AnimationEffect();
	}
	
	private void AnimationEffect()
	{
		addAction(MoveTo.$(xx,yy,time));	
	}
	public void AddActionItem(Action item)
	{
		mActionslist.add(item);
	}
	public void BeginAction()
	{
		if(!mActionslist.isEmpty())
			addAction(mActionslist.get(0));
	}
	
	/**
	 * Example: CopyValue(100, 50, 2, 3) sets idx and idxx to 2, idy and idyy to 3, and starts a
	 * 0.2 s move to (100, 50).
	 */
	public void CopyValue(float a ,float b ,int iix,int iiy)
	{
		idx  	= iix;
		idy 	= iiy;
		idxx 	= iix;
		idyy 	= iiy;
		xx			= a;
		yy 			= b;
		AnimationEffect();
	}

	@Override
	public void click(Actor actor, float x, float y) 
	{
		
	}

	public boolean touchDown(float x, float y, int pointer) 
	{
		// A disabled tile returns false. select_down stops the tint being applied twice.
		boolean rev = !isDisabled();
		if(rev&&(!select_down))
		{
			select_down = true;
			getColor().b = 0.5f;
			getColor().r = 1.0f;
			getColor().g = 0.5f;
		}
		return  rev;
	}
	
	/**
	 * touchUp does nothing, so the selection is cleared only when Up is called.
	 */
	public void Up()
	{
		if(select_down)
		{
			select_down = false;
			
			getColor().b = 1.0f;
			getColor().r = 1.0f;
			getColor().g = 1.0f;
		}
	}
	public void touchUp(float x, float y, int pointer) {
		
	}

	
	/**
	 * Example: w=8, h=10, idx=1, idy=2 gives tx=5, ty=4, tox=36, toy=36. The tile jumps to (400,
	 * 240), moves to (xx-36, yy-36) in 0.35 s, then settles at (xx, yy) in 0.55 s.
	 */
	public void NewAction(int w ,int h)
	{
		int tx = 0,ty = 0;
		tx = h/2  ;
		ty = w/2  ;
		
		int tox ,toy;
		tox = tx - idy;
		tox*= 12;
		
		toy = ty - idx;
		toy*= 12;
		
		setX(400);
		setY(240);

	addAction(Sequence.$(
			Parallel.$(MoveTo.$(xx-tox,yy-toy,0.35f)),
			MoveTo.$(xx,yy,0.55f)));
	}
	
	public void Cache()
	{
		if(flag)
		{
			setX(xx);
			setY(yy);
			idx = idxx;
			idy = idyy;
		}else{
			flag = true;
		}
	}
	
	@Override
	public Actor hit (float x, float y, boolean touchable) 
	{
		// A hidden tile, or one with no icon (an empty cell), takes no touches.
		return (drawflag && region != null)?super.hit(x, y, touchable):null;
	}
	

	
	public void Hide()
	{
		drawflag = false;
	}
	
	public boolean IsLife()
	{
		return (!goondraw);
	}
	
	@Override
	public void completed(Action action) 
	{
		// When the queue empties, the actor is removed from its stage, and the iterator then finds
		// nothing to start.
		if(!mActionslist.isEmpty())
		{
			mActionslist.remove(action);
			if(mActionslist.isEmpty())
				remove();
			
			// start the next queued action, if any
			Iterator<Action> it = mActionslist.iterator();
			if(it.hasNext())
			{
				addAction(it.next());
			}
		}
	}
	@Override
	public void change(float x, float y) 
	{
		
	}
	
	public void bakAction()
	{
		actionList.clear();
		while(true)
		{
			// Drains the actor's actions from the front until none are left, keeping only those
			// still bound to an actor.
			Action ctmp = getActions().isEmpty() ? null : getActions().removeIndex(0);
			if(ctmp==null)break;
			if( ctmp.getActor() != null )
			{
				actionList.add( ctmp );
			}
		}
	}
	
	public void recoverAction()
	{
		// Re-adds the actions in the order they were taken off.
		for ( Action ctmp : actionList)
		{
			addAction(ctmp);
		}
		actionList.clear();
	}

	public void setFlickerFinish(boolean v)
	{
		flicker_finish = v;
	}
	public boolean isFlickerFinish()
	{
		return flicker_finish;
	}
}
