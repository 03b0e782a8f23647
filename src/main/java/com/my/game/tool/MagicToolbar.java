/*
 * A vertical toolbar of tool buttons on its own stage, which the constructor makes the input
 * processor. AddToolbar appends an item and UpdateToolbar re-lays out every listed item.
 * AddToolbarLast and Add place buttons outside the list, so a later UpdateToolbar clears them from
 * the stage. renderToolbar draws a backing panel with the given batch, then the stage; update
 * advances the stage.
 */
package com.my.game.tool;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.my.game.linkup.Assets;
import com.my.game.linkup.world.GameWorld;

import java.util.ArrayList;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.Batch;

public class MagicToolbar {
	
	/**
	 * A button carrying an id and a use count; the count is drawn on the button unless show_num is
	 * false. IsValid is true while the count is above zero, and SubNumber does not stop at zero.
	 */
	public class ToolbarItem extends Button
	{
		private TextureRegion regionoff;
		private float w = 0,h = 0;
		private int use_num = 0;
		public int id = 0;
		
		public boolean show_num = true;
		public ToolbarItem(TextureRegion r,int index)
		{
			super(new TextureRegionDrawable(r));
			id = index;
		}
		public void SetNumber(int n)
		{
			use_num = n;
		}
		public void SubNumber()
		{
			use_num--;
		}
		public boolean IsValid()
		{
			return (use_num>0);
		}
		@Override
		public void draw(Batch batch, float parentAlpha) {
			super.draw(batch, parentAlpha);
			if(show_num)
				Assets.mProgressFontzh.draw(batch,""+use_num , getX()+getWidth()-22 , getY() + getHeight());
		}
	}
	
	Actor mClickActor;
	
	private float x  = 10 ;
	private float y  = 20;
	private float top = 70;
	private float bottom = 100;
	
	ArrayList<ToolbarItem> mObjectsList = new ArrayList<ToolbarItem>();
	float testtime = 0;
	public Stage msStage;
	private Camera mCamera;
	public MagicToolbar(Camera c)
	{	
		mCamera = c;
		msStage = new Stage(new StretchViewport(c.viewportWidth,c.viewportHeight));
		msStage.getViewport().setCamera(mCamera);
		// Replaces the current input processor, so input goes to this stage until something sets
		// another.
		Gdx.input.setInputProcessor(msStage);

	}
	public void SetItemNumber(int index ,int number)
	{
		// Every item with a matching id is updated; an unknown id changes nothing.
		for(ToolbarItem a: mObjectsList)
		{
			if(a.id==index)
			{
				a.SetNumber(number);
			}
		}
	}
	
	public Rectangle getItemRectangle(int index)
	{

			for(ToolbarItem a: mObjectsList)
			{
				if(a.id==index)
				{
					// Only x and y are filled, so width and height stay zero. An unknown index
					// returns an all-zero rectangle.
					Rectangle rev = new Rectangle();
					rev.x = (a.getX());
					rev.y = (a.getY());
					return rev;
				}
			}

		Rectangle rev = new Rectangle();
		return rev;
	}
	
	public void UpdateToolbar()
	{
		int size = mObjectsList.size();
		float w_h = 80;
		// spread the items evenly between the bottom and top margins
		float p = (mCamera.viewportHeight - top -bottom - (size* w_h)) / ( size + 1);
		float c = 1;
		
		// Clearing the stage removes every actor, including those added by Add and AddToolbarLast.
		msStage.clear();
		for(ToolbarItem a: mObjectsList)
		{
			a.setY(bottom + (c*p) + ((c-1) * w_h));
			a.setX(3);
			c++;
			msStage.addActor(a);
		}
	}
	
	public void Add(Button b)
	{
		msStage.addActor(b);
	}
	public void AddToolbarLast(ClickListener c,TextureRegion r,int index)
	{
			ToolbarItem tmp = new ToolbarItem(r,index);
			tmp.setWidth(r.getRegionWidth());
			// Height also uses the region width, so each item is square.
			tmp.setHeight(r.getRegionWidth());
			
			tmp.addListener(new ClickListener.Click(c));
			tmp.setX(6);
			tmp.setY(12);
			msStage.addActor(tmp);
			// This item is not in mObjectsList, so SetItemNumber and UpdateToolbar never reach it.
			tmp.show_num = false;
	}
	
	public void AddToolbar(ClickListener c,TextureRegion r,int index)
	{
		ToolbarItem tmp = new ToolbarItem(r,index);
		tmp.setWidth(r.getRegionWidth());
		tmp.setHeight(r.getRegionWidth());
		
		tmp.addListener(new ClickListener.Click(c));
		mObjectsList.add(tmp);
		
		UpdateToolbar();
	}
	
	public void update(float time ,float x1 ,float y1)
	{	
		msStage.act(time);

	}
	
	public void renderToolbar(SpriteBatch mBatch)
	{
		mBatch.begin();
		
		// The panel starts at x 5 and spans from bottom to viewportHeight minus top. The batch is
		// ended before the stage draws.
		Assets.mBlackNinePatch.draw(mBatch, x-5 , bottom , GameWorld.mMinWorldUnitHW + 6	, mCamera.viewportHeight - top - bottom);
		
		mBatch.end();
		msStage.draw();
	}
}
