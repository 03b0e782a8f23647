package com.my.game.linkup.match;

import com.my.game.linkup.GameAttribute;

/**
 * Level source: call init first, then next to advance and get to read the current settings.
 */
public interface  Producer {

	public void init();
	public void next();
	public GameAttribute get();
	
}
