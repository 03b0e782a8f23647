package com.my.game.linkup.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.my.game.linkup.Assets;
import com.my.game.linkup.GameMain;
import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Actor that plays the butterfly animation. A touch sends it on a short move, and when that move
 * completes it returns to the position given to Init.
 */
public class ButterFlyAnimation extends Actor implements OnActionCompleted {

    float stateTime = 0f;
    private Animation<TextureRegion> mAnimation = Assets.butterfly;
    GameMain main;
    private float oldx;
    private float oldy;

    public ButterFlyAnimation(GameMain m) {
        main = m;
    }

    /**
     * Init also records the position as the home that back() restores.
     */
    public void Init(float x, float y) {
        this.setX(x);
        this.setY(y);
        oldx = x;
        oldy = y;

    }

    public void back() {
        this.setX(oldx);
        this.setY(oldy);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Animation time only advances while the actor is drawn, and the frame lookup loops.
        stateTime += Gdx.graphics.getDeltaTime();
        batch.draw(mAnimation.getKeyFrame(stateTime, true), getX(), getY());
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {

        // A touch inside the butterfly makes it fly off; it returns once the move completes
        if (x >= 0 && y >= 0 && x <=80 && y <= 80) {
            // The target is offset from the touch point, so a touch at (10,20) of a butterfly at
            // (300,200) gives a target of (360,320), reached in 0.5 seconds.
            MoveTo a1 = MoveTo.$(getX() + 50 + x, getY() + 100 + y, 0.5f);
            addAction(Sequence.$(a1).setCompletionListener(this));

        }

        // Returns null even for a touch inside, so this actor never claims the touch.
        return null;
    }

    @Override
    public void completed(Action action) {
        main.back();
        back();
    }
}
