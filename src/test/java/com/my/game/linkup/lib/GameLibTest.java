/*
 * Tests GameLib's board logic on hand-made maps, where 0 is an empty cell and each map keeps an
 * empty ring round its tiles so that paths can run outside them. CalculateGame is probed through
 * linked, which counts any non-empty path as a link. CheckMaps, GenerateGame and the four
 * RefushStageGame compaction passes follow. The compaction passes run on a real Stage of
 * WorldObject actors, which needs the headless backend set up first.
 */
package com.my.game.linkup.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.my.game.linkup.GameAttribute;
import com.my.game.linkup.HeadlessGame;
import com.my.game.linkup.Point;
import com.my.game.linkup.world.WorldObject;

import java.util.ArrayList;

import org.junit.Test;

public class GameLibTest {
	/**
	 * CalculateGame fills result with the path between the two cells, each given as row then
	 * column; an empty list means they do not link.
	 */
	private static boolean linked(int[][] maps, int i, int j, int k, int n) {
		ArrayList<Point> result = new ArrayList<Point>();
		GameLib.CalculateGame(maps, result, i, j, k, n, true);
		return !result.isEmpty();
	}

	@Test
	public void tilesLinkStraightWithOneTurnWithTwoTurnsAndRoundTheBorder() {
		int[][] straight = {
				{ 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 9, 8, 9, 8, 9, 0 },
				{ 0, 8, 1, 0, 1, 8, 0 },
				{ 0, 9, 8, 9, 8, 9, 0 },
				{ 0, 0, 0, 0, 0, 0, 0 } };
		// The 1s at (2,2) and (2,4) face each other across the empty cell (2,3).
		assertTrue(linked(straight, 2, 2, 2, 4));
		int[][] oneTurn = {
				{ 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 9, 8, 9, 8, 9, 0 },
				{ 0, 8, 1, 0, 8, 9, 0 },
				{ 0, 9, 8, 1, 8, 9, 0 },
				{ 0, 8, 9, 8, 9, 8, 0 },
				{ 0, 0, 0, 0, 0, 0, 0 } };
		// The path goes from (2,2) right to the empty (2,3), then down to (3,3): one turn.
		assertTrue(linked(oneTurn, 2, 2, 3, 3));
		int[][] twoTurns = {
				{ 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 9, 8, 9, 8, 9, 0 },
				{ 0, 8, 1, 0, 0, 9, 0 },
				{ 0, 9, 8, 9, 0, 8, 0 },
				{ 0, 8, 9, 1, 0, 8, 0 },
				{ 0, 9, 8, 9, 8, 9, 0 },
				{ 0, 0, 0, 0, 0, 0, 0 } };
		// The path runs right along row 2 to column 4, down to row 4, then left to (4,3): two
		// turns.
		assertTrue(linked(twoTurns, 2, 2, 4, 3));
		int[][] border = {
				{ 0, 0, 0, 0, 0, 0 },
				{ 0, 1, 9, 9, 1, 0 },
				{ 0, 9, 8, 9, 8, 0 },
				{ 0, 0, 0, 0, 0, 0 } };
		ArrayList<Point> path = new ArrayList<Point>();
		// The 1s at (1,1) and (1,4) are walled apart by 9s, so the path climbs into the empty row
		// 0, and its second point lies there. The same pair also links when taken in the reverse
		// order.
		GameLib.CalculateGame(border, path, 1, 1, 1, 4, true);
		assertEquals(0, path.get(1).x);
		assertTrue(linked(border, 1, 4, 1, 1));
	}

	@Test
	public void tilesDoNotLinkWhenBlockedOfAnotherKindOrTheSameCell() {
		int[][] threeTurns = {
				{ 0, 0, 0, 0, 0, 0, 0, 0 },
				{ 0, 9, 9, 9, 9, 9, 9, 0 },
				{ 0, 9, 1, 0, 9, 9, 9, 0 },
				{ 0, 9, 9, 0, 0, 0, 9, 0 },
				{ 0, 9, 9, 9, 9, 0, 9, 0 },
				{ 0, 9, 9, 9, 1, 0, 9, 0 },
				{ 0, 9, 9, 9, 9, 9, 9, 0 },
				{ 0, 0, 0, 0, 0, 0, 0, 0 } };
		// The only way out of (2,2) is to the right, and the open corridor to (5,4) bends four
		// times, more than the paths in the linked cases.
		assertFalse(linked(threeTurns, 2, 2, 5, 4));
		int[][] kinds = {
				{ 0, 0, 0, 0, 0 },
				{ 0, 1, 0, 2, 0 },
				{ 0, 0, 0, 0, 0 } };
		// A pair of different kinds, the same cell given twice, and an empty second cell all fail
		// to link.
		assertFalse(linked(kinds, 1, 1, 1, 3));
		assertFalse(linked(kinds, 1, 1, 1, 1));
		assertFalse(linked(kinds, 1, 1, 1, 2));
	}

	@Test
	public void checkMapsFindsTheFirstLinkablePairOrNone() {
		int[][] maps = {
				{ 0, 0, 0, 0, 0 },
				{ 0, 1, 2, 1, 0 },
				{ 0, 2, 3, 3, 0 },
				{ 0, 0, 0, 0, 0 } };
		ArrayList<Point> result = new ArrayList<Point>();
		Point first = new Point(), second = new Point();
		// Besides the 1s, which link round the top border, the two 3s side by side could also form
		// a pair. CheckMaps is expected to report the 1s at (1,1) and (1,3).
		GameLib.CheckMaps(maps, result, first, second);
		assertEquals(1, first.x);
		assertEquals(1, first.y);
		assertEquals(1, second.x);
		assertEquals(3, second.y);
		int[][] none = {
				{ 0, 0, 0, 0 },
				{ 0, 1, 2, 0 },
				{ 0, 0, 0, 0 } };
		result.clear();
		// With only a 1 and a 2 on the board there is no pair, so result stays empty.
		GameLib.CheckMaps(none, result, first, second);
		assertTrue(result.isEmpty());
	}

	@Test
	public void generateGamePlacesToolPairsThenPlainNumbersFourAtATime() {
		GameAttribute attribute = new GameAttribute();
		attribute.single = 2;
		int[][] maps = new int[6][6];
		// The 6x6 map leaves a 4x4 inner area of 16 cells. With a fresh attribute and single at 2,
		// the six tool kinds 29 to 34 take two cells each, and all four cells left get 1.
		GameLib.GenerateGame(maps, 4, attribute);
		int[] count = new int[40];
		for (int i = 0; i < 6; i++)
			for (int j = 0; j < 6; j++) {
				// The border ring must stay empty.
				if (i == 0 || j == 0 || i == 5 || j == 5)
					assertEquals(0, maps[i][j]);
				count[maps[i][j]]++;
			}
		for (int tool : new int[] { 29, 30, 31, 32, 33, 34 })
			assertEquals(2, count[tool]);
		assertEquals(4, count[1]);

		// With find, refush and timetool at 0 and single at 0, only the pair of kind-31 tools is
		// left. The other 14 cells fill four of a kind at a time: four each of 1 to 3 and the last
		// two as 4s.
		attribute.find = attribute.refush = attribute.timetool = 0;
		attribute.single = 0;
		GameLib.GenerateGame(maps, 4, attribute);
		count = new int[40];
		for (int[] row : maps)
			for (int v : row)
				count[v]++;
		assertEquals(2, count[31]);
		assertArrayEquals(new int[] { 4, 4, 4, 2, 0 }, new int[] { count[1], count[2], count[3], count[4], count[5] });
	}

	/**
	 * Builds a 5x5 map with a 3x3 inner area and puts one WorldObject on the stage for each inner
	 * cell, carrying its cell and value. It then runs the compaction pass for the given
	 * orientation and returns the map.
	 */
	private static int[][] compact(int orientation) {
		int[][] maps = {
				{ 0, 0, 0, 0, 0 },
				{ 0, 0, 1, 0, 0 },
				{ 0, 2, 0, 3, 0 },
				{ 0, 0, 0, 4, 0 },
				{ 0, 0, 0, 0, 0 } };
		Stage stage = new Stage(new StretchViewport(800, 480));
		WorldObject[][] actors = new WorldObject[5][5];
		for (int i = 1; i < 4; i++)
			for (int j = 1; j < 4; j++) {
				// The actor gets a null region; only its cell and value matter here.
				WorldObject actor = new WorldObject((TextureRegion) null);
				actor.idx = i;
				actor.idy = j;
				actor.value = maps[i][j];
				actors[i][j] = actor;
				stage.addActor(actor);
			}
		switch (orientation) {
		case GameAttribute.LEFT:
			GameLib.RefushStageGameLeft(stage, maps, -1, -1);
			break;
		case GameAttribute.RIGHT:
			GameLib.RefushStageGameRight(stage, maps, -1, -1);
			break;
		case GameAttribute.TOP:
			GameLib.RefushStageGameTop(stage, maps, -1, -1);
			break;
		case GameAttribute.BOTTOM:
			GameLib.RefushStageGameBottom(stage, maps, -1, -1);
			break;
		}
		// every tile's actor has moved with its value
		for (int i = 1; i < 4; i++)
			for (int j = 1; j < 4; j++)
				if (actors[i][j].value != 0)
					assertEquals(actors[i][j].value, maps[actors[i][j].idx][actors[i][j].idy]);
		return maps;
	}

	@Test
	public void compactionPassesMoveTilesTowardTheirSideWithTheirActors() {
		// Creating a Stage needs Gdx.graphics and Gdx.gl, which headless sets up.
		HeadlessGame.headless();
		// LEFT and RIGHT slide each row's tiles to its lowest or highest column and keep their
		// order. TOP gathers each column's tiles at its highest row index, and BOTTOM at its
		// lowest.
		assertArrayEquals(new int[][] { { 0, 0, 0, 0, 0 }, { 0, 1, 0, 0, 0 }, { 0, 2, 3, 0, 0 }, { 0, 4, 0, 0, 0 }, { 0, 0, 0, 0, 0 } },
				compact(GameAttribute.LEFT));
		assertArrayEquals(new int[][] { { 0, 0, 0, 0, 0 }, { 0, 0, 0, 1, 0 }, { 0, 0, 2, 3, 0 }, { 0, 0, 0, 4, 0 }, { 0, 0, 0, 0, 0 } },
				compact(GameAttribute.RIGHT));
		assertArrayEquals(new int[][] { { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 3, 0 }, { 0, 2, 1, 4, 0 }, { 0, 0, 0, 0, 0 } },
				compact(GameAttribute.TOP));
		assertArrayEquals(new int[][] { { 0, 0, 0, 0, 0 }, { 0, 2, 1, 3, 0 }, { 0, 0, 0, 4, 0 }, { 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0 } },
				compact(GameAttribute.BOTTOM));
	}
}
