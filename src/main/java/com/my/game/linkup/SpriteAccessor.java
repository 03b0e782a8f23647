/*
 * Lets the Universal Tween Engine animate libGDX Sprites. For a tween type, getValues copies the
 * sprite's current values into the engine's array, and setValues writes interpolated values back.
 * The int constants pick which properties move.
 */
package com.my.game.linkup;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class SpriteAccessor implements TweenAccessor<Sprite> {

	public static final int POS_XY = 1;
	public static final int CPOS_XY = 2;
	public static final int SCALE_XY = 3;
	public static final int ROTATION = 4;
	public static final int OPACITY = 5;
	public static final int TINT = 6;

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		int returnValue = 2;

		switch (tweenType) {
		case POS_XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			break;

		case CPOS_XY:
			// Gives the centre, not the corner. For x=10 and width 40, returnValues[0] is 30.
			returnValues[0] = target.getX() + target.getWidth() / 2;
			returnValues[1] = target.getY() + target.getHeight() / 2;
			break;

		case SCALE_XY:
			returnValues[0] = target.getScaleX();
			returnValues[1] = target.getScaleY();
			break;

		case ROTATION:
			returnValues[0] = target.getRotation();
			returnValue = 1;
			break;

		case OPACITY:
			returnValues[0] = target.getColor().a;
			returnValue = 1;
			break;

		case TINT:
			returnValues[0] = target.getColor().r;
			returnValues[1] = target.getColor().g;
			returnValues[2] = target.getColor().b;
			returnValue = 3;
			break;
			
		default:
			assert false;
			returnValue = -1;
		}

		return returnValue;
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case POS_XY:
			target.setPosition(newValues[0], newValues[1]);
			break;

		case CPOS_XY:
			// Turns the centre back into a corner. A centre x of 30 with width 40 puts the sprite
			// at x=10.
			target.setPosition(newValues[0] - target.getWidth() / 2,
					newValues[1] - target.getHeight() / 2);
			break;

		case SCALE_XY:
			target.setScale(newValues[0], newValues[1]);
			break;

		case ROTATION:
			target.setRotation(newValues[0]);
			break;

		case OPACITY:
			Color c = target.getColor();
			// Only alpha changes here, and the rgb stays as it was.
			c.set(c.r, c.g, c.b, newValues[0]);
			target.setColor(c);
			break;

		case TINT:
			c = target.getColor();
			c.set(newValues[0], newValues[1], newValues[2], c.a);
			target.setColor(c);
			break;

		default:
			assert false;
		}

	}

}
