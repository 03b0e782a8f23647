/*
 * Checks that a GameWorld written with SaveProgress under a key is reported as unfinished by
 * LoadNotFinish, loads back into a fresh world with the same map, attribute values and Combo, and
 * is no longer reported once FinishGame runs. world() builds each world on a 2 by 4 board through
 * NewGame.
 */
package com.my.game.linkup.world;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.my.game.linkup.GameAttribute;
import com.my.game.linkup.HeadlessGame;

import org.junit.Test;

public class GameWorldTest {
	private static GameWorld world() {
		GameAttribute attribute = new GameAttribute();
		attribute.row = 2;
		attribute.column = 4;
		GameWorld world = new GameWorld();
		world.NewGame(attribute);
		return world;
	}

	@Test
	public void aSavedGameIsUnfinishedUntilFinishedAndLoadsBackWhole() {
		HeadlessGame.start();
		GameWorld world = world();
		GameAttribute a = world.mAttribute;
		a.score = 70;
		a.id = 3;
		a.time = 41;
		a.bomb_times = 2;
		a.find_times = 4;
		a.refush_times = 5;
		a.all_time = 60;
		a.single = 9;
		a.orientation = GameAttribute.LEFT_RIGHT;
		world.Combo = 6;
		// A cleared cell checks that gaps in the map survive the round trip.
		world.GetMaps()[1][2] = 0;
		assertFalse(world.LoadNotFinish("test"));
		world.SaveProgress("test");
		assertTrue(world.LoadNotFinish("test"));

		GameWorld loaded = world();
		loaded.LoadProgress("test");
		GameAttribute b = loaded.mAttribute;
		assertArrayEquals(world.GetMaps(), loaded.GetMaps());
		// All ten values sit in one pair of arrays, so a mismatch reports the position that
		// differs.
		assertArrayEquals(new int[] { 70, 3, 41, 2, 4, 5, 60, 9, GameAttribute.LEFT_RIGHT, 6 },
				new int[] { b.score, b.id, b.time, b.bomb_times, b.find_times, b.refush_times, b.all_time, b.single, b.orientation, loaded.Combo });

		world.FinishGame("test");
		assertFalse(world.LoadNotFinish("test"));
	}
}
