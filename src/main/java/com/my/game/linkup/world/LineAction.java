/*
 * An empty Sequence subclass that adds no behaviour of its own.
 */
package com.my.game.linkup.world;

import com.badlogic.gdx.scenes.scene2d.actions.Sequence;

public class LineAction extends Sequence {
	
}
