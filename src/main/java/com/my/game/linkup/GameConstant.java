/*
 * Shared constants: UI button width and height, the start id, and the auto-test switch.
 */
package com.my.game.linkup;

public class GameConstant {

	public static final int UI_BT_W = 220;
	
	public static final int UI_BT_H = 80;
	
	public static final int START_ID = 101;
	
	public static final boolean auto_test=false;
	
}
