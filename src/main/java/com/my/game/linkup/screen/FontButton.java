/*
 * A text button that carries an integer id, which the click handlers switch on to tell buttons
 * apart. It is styled from Assets.mskSkin whatever skin is passed.
 */
package com.my.game.linkup.screen;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.my.game.linkup.Assets;
import com.badlogic.gdx.graphics.g2d.Batch;

public class FontButton extends TextButton {
    public int id;
    float fontx = 0, fonty = 0;
    public float bakx = 0, baky = 0;
    String nameString;

    public FontButton(String text, Skin skin) {
        super(text, Assets.mskSkin);
        updatesize();

    }

    /**
     * Returns this so a button can be built and tagged in one expression.
     */
    public FontButton id(int i) {
        id = i;
        return this;
    }

    /**
     * Copies the current position into bakx and baky.
     */
    public void updateXY() {
        bakx = getX();
        baky = getY();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    @Override
    public void layout() {
        super.layout();
    }

    public Button updatesize() {
        return this;
    }
}
