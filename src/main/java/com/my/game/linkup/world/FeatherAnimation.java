/*
 * Bursts a set of sprites outward from one point. NewFeatherAnimation places each point at the
 * origin with a random target, update moves every point one sixth of the way on each tick of at
 * least 0.1 seconds, and render draws them all with region 2 of Assets.mLineRegionsList.
 */
package com.my.game.linkup.world;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.my.game.linkup.Assets;

import java.util.ArrayList;
import java.util.Random;

public class FeatherAnimation {
	class PointTheta {
		float x, y, oy, ox;
		float xrate, yrate;
		int cursor;

		PointTheta() {
			x = 0.0f;
			y = 0.0f;
			oy = 0.0f;
			ox = 0.0f;
			xrate = 0.0f;
			yrate = 0.0f;
			cursor = 0;
		}
	}

	private float cent = 6f;
	private ArrayList<PointTheta> mList = new ArrayList<PointTheta>();
	private Random mrRandom = new Random();
	private float alltime = 0.0f;
	private boolean bfinish = false;

	public void NewFeatherAnimation(float ox, float oy, int width, int number) {
		for (int i = 0; i < number; i++) {
			int xmove = mrRandom.nextInt(width);
			int ymove = mrRandom.nextInt(width);
			PointTheta p = new PointTheta();
			p.x = ox;
			p.y = oy;
			// Offsets fall in -width/2 to width/2-1; with width 40 and ox 100, xmove 30 gives
			// target 110 and a step of 10/6 per tick.
			p.oy = oy - width / 2 + ymove;
			p.ox = ox - width / 2 + xmove;
			p.xrate = (p.ox - p.x) / cent;
			p.yrate = (p.oy - p.y) / cent;
			mList.add(p);
		}
	}

	public boolean IsFinish() {
		return bfinish;
	}

	public void update(float time) {
		alltime += time;
		if (alltime >= 0.1) {
			for (PointTheta p : mList) {
				if (p.cursor < cent) {
					p.x += p.xrate;
					p.y += p.yrate;
					p.cursor++;
				} else {
					bfinish = true;
				}
			}
			alltime = 0.0f;
		}

	}

	/**
	 * Begins and ends the batch itself, so it must not be called between another begin and end.
	 */
	public void render(SpriteBatch batch) {
		batch.begin();
		for (PointTheta p : mList) {
			batch.draw(Assets.mLineRegionsList.get(2), p.x, p.y);
		}
		batch.end();
	}
}
