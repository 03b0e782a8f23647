package com.my.game.lib.animate;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScoreLabel extends Actor {
    private BitmapFont cache;
    private String textString;
    public ScoreLabel (String text, BitmapFont font) {
		super(text);
		cache= font;
		textString=text;
    }
    @Override
    public void draw (SpriteBatch batch, float parentAlpha) {
		// The font is shared, so scale and tint are set again on every draw to follow this label's
		// actions.
		cache.setScale(scaleX, scaleY);
		cache.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		cache.draw(batch, textString, x, y);
    }
    @Override
    public Actor hit (float x, float y) {
    	return null;
    }
}
