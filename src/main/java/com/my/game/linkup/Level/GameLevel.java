/*
 * Represents one level tile on the level-select screen as a non-movable Window that holds the
 * level's GameAttribute data. An unlocked or finished tile shows its id and three stars, and a
 * locked tile shows a key icon. LevelManage builds each tile with the chained setters, which only
 * store values in attribute (row, col and single also call attribute.update()). It then drives the
 * tile's state through SetUnlock, Setlock and SetFinish. Each state change calls update(), which
 * rebuilds the children from the current state, so the widgets made in InitUi must already exist;
 * the constructor creates them.
 */
package com.my.game.linkup.Level;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.my.game.linkup.Assets;
import com.my.game.linkup.GameAttribute;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.graphics.g2d.Batch;

public class GameLevel extends Window {
	public static NinePatch lockNinePatch;
	public static NinePatch unlockNinePatch;
	public static NinePatch finishNinePatch;
	public void SetBack(NinePatch base)
	{
		
	}
	/**
	 * Holds all per-level data; every builder and state setter writes here, and LevelManage reads
	 * attribute.id directly to match tiles.
	 */
	GameAttribute attribute = new GameAttribute(); 
	public GameLevel id(int id)
	{
		attribute.id = id;
		return this;
	}
	public GameLevel SetUnlock()
	{
		attribute.lock = GameAttribute.STATE_UNLOCK;
		update();
		return this;
	}
	public GameLevel Setlock()
	{
		// Locking also resets star_number to zero, which lets ClearProgress wipe earned stars by
		// locking every tile.
		attribute.star_number = 0;
		attribute.lock = GameAttribute.STATE_LOCK;
		update();
		return this;
	}
	public boolean IsUnlock()
	{
		return attribute.lock == GameAttribute.STATE_UNLOCK;
	}
	public boolean Islock()
	{
		return attribute.lock == GameAttribute.STATE_LOCK;
	}
	public boolean IsOK()
	{
		return attribute.lock == GameAttribute.STATE_UNLOCK || attribute.lock == GameAttribute.STATE_FINISH;
	}
	public void SetFinish()
	{
		attribute.lock = GameAttribute.STATE_FINISH;
		update();
	}
	public boolean IsFinish()
	{
		return attribute.lock == GameAttribute.STATE_FINISH;
	}
	Label idlabel;
	ImageButton keyButton ;
	ImageButton starButton;
	ImageButton starButton1;
	ImageButton starButton2;
	/**
	 * Creates the label, key icon and three star buttons once per tile; every star slot starts
	 * with the on region, and UpdateStar later swaps the style drawables.
	 */
	public void InitUi()
	{
		 
		idlabel = new Label(String.valueOf(attribute.id),  Assets.mskSkin);
		keyButton = new ImageButton(new TextureRegionDrawable(Assets.keyRegion));
		TextureRegion tx = Assets.starOnRegion;
		starButton = new ImageButton(new TextureRegionDrawable(tx), new TextureRegionDrawable(tx), new TextureRegionDrawable(tx));
		starButton1 = new ImageButton(new TextureRegionDrawable(tx), new TextureRegionDrawable(tx), new TextureRegionDrawable(tx));
		starButton2 = new ImageButton(new TextureRegionDrawable(tx), new TextureRegionDrawable(tx), new TextureRegionDrawable(tx));
	}
	/**
	 * Each star lights when the count from GetStars exceeds its index: for 2 stars, star>0 and
	 * star>1 hold, so the first two use starOnRegion, while star>2 fails and the third uses
	 * starOffRegion.
	 */
	public void UpdateStar()
	{
		int star = attribute.GetStars();
		TextureRegion tx;
		if(star>0)
		{
			tx= Assets.starOnRegion;	
		}
		else
		{
			tx = Assets.starOffRegion;
		}
		starButton.getStyle().imageDown = new TextureRegionDrawable(Assets.starOffRegion);
		starButton.getStyle().imageUp = new TextureRegionDrawable(tx);
		starButton.getStyle().imageChecked = new TextureRegionDrawable(tx);
		if(star>1)
		{
			tx= Assets.starOnRegion;	
		}
		else
		{
			tx = Assets.starOffRegion;
		}
		starButton1.getStyle().imageDown = new TextureRegionDrawable(tx);
		starButton1.getStyle().imageUp = new TextureRegionDrawable(tx);
		starButton1.getStyle().imageChecked = new TextureRegionDrawable(tx);
		if(star>2)
		{
			tx= Assets.starOnRegion;	
		}
		else
		{
			tx = Assets.starOffRegion;
		}
		starButton2.getStyle().imageDown = new TextureRegionDrawable(tx);
		starButton2.getStyle().imageUp = new TextureRegionDrawable(tx); 
		starButton2.getStyle().imageChecked = new TextureRegionDrawable(tx);
	}
	/**
	 * Rebuilds the tile each call; clearChildren drops the previous label or key and star table,
	 * so repeated calls don't stack widgets.
	 */
	public void update()
	{
		clearChildren();
		row(); 
		if(!Islock())
		{
			// The text is refreshed here because InitUi built the label in the constructor, before
			// id() stored the real id.
			idlabel.setText(String.valueOf(attribute.id));
			add(idlabel).center();
		}else
		{
			add(keyButton).center(); 
		}
		if(!Islock())
		{
			UpdateStar();
			Table tb = new Table("row1");
			// Starts a new window row so the star table sits below the id label.
			row().bottom();
			tb.add(starButton);
			tb.add(starButton1).center();
			tb.add(starButton2);		
			
			add(tb);
		}
	}
	
	/**
	 * Overrides Table's alignment call only to store the orientation in attribute, without
	 * aligning children; the covariant GameLevel return keeps LevelManage's builder chains typed,
	 * and left, top, bottom and right work the same way.
	 */
	@Override
	public GameLevel center()
	{
		attribute.orientation  = GameAttribute.CENTER;
		return this;
	}
	public GameLevel surround()
	{
		attribute.orientation  = GameAttribute.SURROUND;
		return this;
	}
	@Override
	public GameLevel left()
	{
		attribute.orientation  = GameAttribute.LEFT;
		return this;
	}
	public GameLevel tb()
	{
		attribute.orientation  = GameAttribute.TOP_BOTTOM;
		return this;
	}
	public GameLevel tbc()
	{
		attribute.orientation  = GameAttribute.TOP_BOTTOM_CENTER;
		return this;
	}
	
	public GameLevel lrc()
	{
		attribute.orientation  = GameAttribute.LEFT_RIGHT_CENTER;
		return this;
	}
	public GameLevel lr()
	{
		attribute.orientation  = GameAttribute.LEFT_RIGHT;
		return this;
	}
	@Override
	public GameLevel top()
	{
		attribute.orientation  = GameAttribute.TOP;
		return this;
	}	
	public GameLevel bomb(int b)
	{
		attribute.bomb  =b;
		return this;
	}
	public GameLevel single(int s)
	{
		attribute.single  = s;
		attribute.update();
		return this;
	}
	@Override
	public GameLevel bottom()
	{
		attribute.orientation  = GameAttribute.BOTTOM;
		return this;
	}
	@Override
	public GameLevel right()
	{
		attribute.orientation = GameAttribute.RIGHT;
		return this;
	}
	public GameLevel row(int r)
	{
		attribute.row = r;
		attribute.update();
		return this;
	}
	public GameLevel time(int c)
	{
		attribute.timetool = c;
		return this;
	}
	public GameLevel col(int c)
	{
		attribute.column = c;
		attribute.update();
		return this;
	}
	public GameLevel fade()
	{
		attribute.open_flicker = true;
		return this;
	}
	
	
	/**
	 * The listener is attached to the whole window, so a click anywhere on the tile reaches it.
	 */
	public GameLevel SetClick(ClickListener listener)
	{
		addListener(new ClickListener.Click(listener));
		return this;
	}
	
	
	public GameLevel()
	{
		super("", Assets.mskSkin);
		// A drag on a level tile moves the pager, so the window itself is not movable.
		setMovable(false);
		InitUi();
	}
	//Culling
    Rectangle actorRect = new Rectangle();     
    Rectangle camRect = new Rectangle();   
    /**
     * Converts the tile's position to stage coordinates by adding every ancestor's x and y, then
     * tests it against the camera's view rectangle centered on cam.position; it sets the tile's
     * visibility as a side effect and returns true when the tile is outside the view.
     */
    private boolean isCulled() {
		float absX = getX(), absY = getY();
		Actor parent = this.getParent();
		while (parent != null) {
			absX += parent.getX();
			absY += parent.getY();
	
			parent = parent.getParent();
		}
		
		actorRect.set(absX, absY, getWidth(), getHeight());
		
		Camera cam = getStage().getCamera();
		
		camRect.set(cam.position.x - cam.viewportWidth / 2, cam.position.y - cam.viewportHeight / 2, cam.viewportWidth, cam.viewportHeight);
		this.setVisible(camRect.overlaps(actorRect));
		return !this.isVisible();
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

}
