/*
 * A button that shows a mode card in three rows: a title, a logo and a label supplied by the
 * caller. Setters return this, so a card is configured in one chain that ends with update(), which
 * builds the rows from the fields set so far. The background is red while the card is closed and
 * green otherwise.
 */
package com.my.game.linkup.model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.my.game.linkup.Assets;
import com.my.game.linkup.GameAttribute;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.graphics.g2d.Batch;

public class ModeActor extends Button {
	TextureRegion logoRegion;

	public String nameString;
	/**
	 * Starts closed, so a card stays red unless Open() runs before update().
	 */
	public int flag = MODE_CLOSE;
	public int id = 1;
	public int highscore = 0;
	public float layoutX=0;
	Label label;
	/***
	 * 游戏属性
	 */
	GameAttribute attribute = new GameAttribute();

	/**
	 * MODE_OPEN and MODE_CLOSE are values for flag.
	 */
	public static final int MODE_OPEN = 0;
	public static final int MODE_CLOSE = 1;

	/**
	 * The remaining constants are values for id, not for flag.
	 */
	public static final int MODE_FISH = 2;
	public static final int MODE_MATCH = 3;
	public static final int MODE_CHALLENGE = 4;
	public static final int MODE_NEW = 5;
	public static final int MODE_FLASH = 6;
	public static final int MODE_ULTIMATE = 7;

	public boolean current_center = false;

	public ModeActor(NinePatch patchUp) {
		super(new NinePatchDrawable(patchUp));
		SetPatch(Assets.mColorRedPath);
		InitControl();
	}

	public ModeActor name(String n) {
		nameString = n;
		return this;
	}

	boolean active = true;

	float fontx = 0;
	float fonty = 0;

	public ModeActor Disable() {
		active = false;
		return this;
	}

	void InitControl() {
	}
	
	public ModeActor Lable(Label l){ 
		label = l;
		return this;
	}

	
	/**
	 * Clears all children and rebuilds them, so it must run after name, setRegionActor and Lable
	 * have set their fields. Calling it again after Open() repaints the card green.
	 */
	public ModeActor update(){
		this.clearChildren();
		int gap = 10;
		int gaph = 10;

		Label.LabelStyle ls = new Label.LabelStyle();
		ls.font = Assets.mMenuFont;
		ls.fontColor = Color.WHITE;
		
		Label titleLabel = new Label(nameString, ls);

		if (IsClose()) {
			NinePatch patch = Assets.mColorRedPath;
			SetPatch(patch);
		} else {
			SetPatch(Assets.mColorGreenPath);
		}
		this.row();
		this.add(titleLabel).center();
		// These defaults apply to the next row, the logo row, giving it a 128 by 128 cell with 10
		// units of padding on each side.
		this.row().fill(true, true).expand(false, false).pad(gap, gaph, gap, gaph)
		.width(128)
		.height(128);
		
		Image logoImage = new Image();
		logoImage.setDrawable(new TextureRegionDrawable(logoRegion));
		this.add(logoImage).center();
		
		this.row();
		this.add(label).center();
		
		return this;
	}
	
	public ModeActor ShowHighScore(){
		attribute.show_score = true;
		return this;
	}

	public ModeActor setRegionActor(TextureRegion region){ logoRegion = region; return this; }
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	public boolean IsClose() {
		return flag == MODE_CLOSE;
	}

	public ModeActor Open() {
		flag = MODE_OPEN;
		return this;
	}

	public ModeActor id(int i) {
		id = i;
		return this;
	}

	/**
	 * Registers the given listener through a ClickListener.Click wrapper, so one listener can
	 * serve many cards.
	 */
	public ModeActor SetListen(ClickListener listen) {
		this.addListener(new ClickListener.Click(listen));
		return this;
	}

	/**
	 * Up and down get the same patch, so pressing a card does not change its look.
	 */
	public void SetPatch(NinePatch patch) {
		getStyle().down = new NinePatchDrawable(patch);
		getStyle().up = new NinePatchDrawable(patch);
	}

}
