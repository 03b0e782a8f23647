package com.my.game.linkup;

/**
 * A map cell: x is the row, y the column.
 */
public class Point {
	public int x, y;

	public Point() {
	}

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
