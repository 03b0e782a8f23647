// Stand-in for the tablelayout Table of libGDX 0.9.x, which 1.11.0 lacks: it is 1.11.0's
// scene2d.ui.Table, plus the Table(String name) constructor.
package com.badlogic.gdx.scenes.scene2d.ui.tablelayout;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class Table extends com.badlogic.gdx.scenes.scene2d.ui.Table {
	public Table() {
	}

	public Table(String name) {
		setName(name);
	}

	public Table(Skin skin) {
		super(skin);
	}
}
