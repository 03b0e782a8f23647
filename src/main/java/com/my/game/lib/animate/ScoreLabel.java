/*
 * Actor that draws its text with a shared BitmapFont, using its own scale and colour times the
 * parent alpha, so scale and fade actions show on screen; it never takes hits.
 */
package com.my.game.lib.animate;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScoreLabel extends Actor {
    private BitmapFont font;
    private String textString;
    public ScoreLabel (String text, BitmapFont font) {
		setName(text);
		this.font= font;
		textString=text;
    }
    @Override
    public void draw (Batch batch, float parentAlpha) {
		// The scale is stored in the font's data, which every user of this font shares, so it is
		// reset from this actor on every draw.
		font.getData().setScale(getScaleX(), getScaleY());
		font.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		font.draw(batch, textString, getX(), getY());
    }
    @Override
    public Actor hit (float x, float y, boolean touchable) {
    	return null;
    }
}
