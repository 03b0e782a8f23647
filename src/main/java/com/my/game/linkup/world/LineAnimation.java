/*
 * Shows the cells of a link path for just over one second. SetLine appends the points, update
 * accumulates time until it passes 1.0, and render draws region 0 of Assets.mLineRegionsList at
 * each cell's lower-left corner at the region's own size.
 */
package com.my.game.linkup.world;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.my.game.linkup.Assets;
import com.my.game.linkup.Point;

import java.util.ArrayList;

public class LineAnimation {
	private ArrayList<Point> mList = new ArrayList<Point>();
	private float alltime = 0.0f;
	private boolean bFinish = false;

	public void SetLine(ArrayList<Point> plist) {
		for (Point p : plist) {
			mList.add(p);
		}
	}

	public void update(float time) {
		alltime += time;
		if (alltime > 1.0f)
			bFinish = true;
	}

	public boolean IsFinish() {
		return bFinish;
	}

	public void render(SpriteBatch batch) {
		batch.begin();
		for (Point p : mList) {
			TextureRegion line = Assets.mLineRegionsList.get(0);
			Rectangle b = GameWorld.GetWorldBoundPos(p.x, p.y);
			batch.draw(line, b.x, b.y, line.getRegionWidth(),
					line.getRegionHeight());
		}
		batch.end();
	}
}
