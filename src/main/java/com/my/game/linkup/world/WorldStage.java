/*
 * A stage whose StretchViewport scales a fixed width and height to the screen. The stretch
 * argument is not read, and act only defers to Stage.
 */
package com.my.game.linkup.world;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class WorldStage extends Stage{
    public WorldStage(float width, float height, boolean stretch) {
            super(new StretchViewport(width, height));
    }

    @Override
    public void act(float delta) {
            super.act(delta);
    }
}
