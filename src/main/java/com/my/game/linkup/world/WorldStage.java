package com.my.game.linkup.world;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Behaves exactly like Stage. act adds nothing to the base update.
 */
public class WorldStage extends Stage{
    public WorldStage(float width, float height, boolean stretch) {
            super(width, height, stretch);
    }

    @Override
    public void act(float delta) {
            super.act(delta);
    }
}
