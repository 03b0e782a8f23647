/*
 * Single callback whose BeginGame method signals that a game should start.
 */
package com.my.game.lib;

//游戏开始接口
public interface GameMessage {
	public void BeginGame();
}
