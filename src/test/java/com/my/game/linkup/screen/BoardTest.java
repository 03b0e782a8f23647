/*
 * Plays real boards through FishGameScreen on the headless game. It taps cells and toolbar items
 * the way a player does, then checks the resulting map, tile actors, colours, sounds, tool counts
 * and time. level1 reaches level 1 through level select. board then overwrites the 4x4 inner cells
 * and switches to NORMAL, so hand-placed layouts keep their holes. Each tap is a press, a release
 * and 20 more frames, so selection and removal play out before the next check.
 */
package com.my.game.linkup.screen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.my.game.linkup.Assets;
import com.my.game.linkup.GameAttribute;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.HeadlessGame;
import com.my.game.linkup.Level.LevelScreen;
import com.my.game.linkup.Point;
import com.my.game.linkup.lib.GameLib;
import com.my.game.linkup.world.GameWorld;
import com.my.game.linkup.world.WorldObject;
import com.my.game.linkup.world.WorldRender;
import com.my.game.tool.MagicToolbar;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.junit.Test;

public class BoardTest {
	/** Starts level 1 from level select, as a player does. */
	static LevelScreen levels;

	/**
	 * Runs 60 frames after each step so the level screen, and then the board, finish appearing;
	 * the level screen is kept in levels.
	 */
	static FishGameScreen level1() {
		GameMain game = HeadlessGame.start();
		game.ShowLevel();
		HeadlessGame.frames(60);
		levels = (LevelScreen) game.getScreen();
		HeadlessGame.click(levels.CurrentLevel());
		HeadlessGame.frames(60);
		return (FishGameScreen) game.getScreen();
	}

	/** Level 1 with its 4x4 board set to the given tiles, without compaction. */
	private static FishGameScreen board(int[][] tiles) {
		FishGameScreen fish = level1();
		fish.mWorld.mAttribute.orientation = GameAttribute.NORMAL;
		// GetMaps gives the live map with its empty ring, 6x6 for this 4x4 board. Writing into it
		// and then calling UpdateStage rebuilds the tile actors to match.
		int[][] maps = fish.mWorld.GetMaps();
		for (int i = 0; i < 4; i++)
			for (int j = 0; j < 4; j++)
				maps[i + 1][j + 1] = tiles[i][j];
		fish.mWorldRender.UpdateStage(maps);
		HeadlessGame.frames(60);
		return fish;
	}

	static void tap(int i, int j) {
		// GetWorldPosCenter gives the cell's stage point in x and y, and press then turns it into
		// screen coordinates.
		Rectangle centre = GameWorld.GetWorldPosCenter(i, j);
		HeadlessGame.press(centre.x, centre.y);
		HeadlessGame.release();
		HeadlessGame.frames(20);
	}

	/** Taps the first linkable pair that GameLib finds, as a player would. */
	static void removeAPair(int[][] maps) {
		Point first = new Point(), second = new Point();
		// CheckMaps names the first linkable pair in the map; its path list is thrown away.
		GameLib.CheckMaps(maps, new ArrayList<Point>(), first, second);
		tap(first.x, first.y);
		tap(second.x, second.y);
	}

	static void tapItem(int id) {
		// Every input processor in the game's multiplexer is treated as a Stage, and the toolbar
		// item with the wanted id is clicked wherever it is found.
		for (InputProcessor processor : ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors())
			for (Actor actor : ((Stage) processor).getActors())
				if (actor instanceof MagicToolbar.ToolbarItem && ((MagicToolbar.ToolbarItem) actor).id == id)
					HeadlessGame.click(actor);
	}

	static int tiles(int[][] maps) {
		int n = 0;
		for (int[] row : maps)
			for (int v : row)
				if (v != 0)
					n++;
		return n;
	}

	@Test
	public void aLinkedPairVanishesAndTheBoardCompactsInTheLevelsOrientation() {
		FishGameScreen fish = level1();
		int[][] maps = fish.mWorld.GetMaps();
		// Level 1 starts with 16 tiles, and each removed pair takes away two.
		removeAPair(maps);
		assertEquals(14, tiles(maps));
		removeAPair(maps);
		assertEquals(12, tiles(maps));
		// Combo reads 1 after two pairs in a row.
		assertEquals(1, fish.mWorld.Combo);
		// level 1 compacts to the left: no gap before a tile in any row
		for (int i = 1; i <= 4; i++)
			for (int j = 2; j <= 4; j++)
				assertTrue(maps[i][j] == 0 || maps[i][j - 1] != 0);
		// hit at (1,1) with touchable set returns null for an actor that is hidden or not
		// touchable, so only tiles still in play are compared with the map.
		for (Actor actor : fish.mWorldRender.mStage.getActors()) {
			WorldObject tile = (WorldObject) actor;
			if (tile.hit(1, 1, true) != null)
				assertEquals(tile.value, maps[tile.idx][tile.idy]);
		}
	}

	@Test
	public void anUnlinkablePickPlaysTheErrorSoundAndBecomesTheFirstPick() {
		// Row 2 reads 2, 7, 2, 2. The 2 at (2,3) is boxed in by 1, 7 and 3, so it cannot link to
		// the 2 at (2,1).
		FishGameScreen fish = board(new int[][] { { 1, 5, 1, 6 }, { 2, 7, 2, 2 }, { 3, 7, 3, 6 }, { 4, 4, 5, 2 } });
		final ArrayList<String> played = new ArrayList<String>();
		// Replaces the error sound with a proxy that records each method called. play returns a
		// long, hence 0L.
		Assets.mSelectErrorSound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> {
					played.add(method.getName());
					return method.getReturnType() == long.class ? 0L : null;
				});
		tap(2, 1);
		// A picked tile has its green channel at 0.5.
		assertEquals(0.5f, fish.mWorldRender.getActor(2, 1).getColor().g, 0f);
		tap(2, 3);
		assertEquals("[play]", played.toString());
		assertEquals(1f, fish.mWorldRender.getActor(2, 1).getColor().g, 0f);
		assertEquals(16, tiles(fish.mWorld.GetMaps()));
		// The failed pick became the first pick, so the 2 right beside it links and both go. Row 2
		// keeps its holes because nothing compacts.
		tap(2, 4);
		assertArrayEquals(new int[] { 0, 2, 7, 0, 0, 0 }, fish.mWorld.GetMaps()[2]);
	}

	@Test
	public void bombArmsDisarmsAndRemovesEveryTileOfTheTappedKind() {
		// There are three 1s, at (1,1), (1,4) and (2,2), and the 9 at (4,4) is the only tile of
		// its kind.
		FishGameScreen fish = board(new int[][] { { 1, 2, 3, 1 }, { 5, 1, 6, 2 }, { 3, 5, 6, 7 }, { 8, 8, 7, 9 } });
		GameAttribute attribute = fish.mWorld.mAttribute;
		int bombs = attribute.bomb_times;
		tapItem(WorldRender.TOOLBAR_BOMB);
		// Two taps on the bomb item arm and then disarm it, so the next tap on a 1 is an ordinary
		// pick and removes nothing.
		tapItem(WorldRender.TOOLBAR_BOMB);
		tap(2, 2);
		assertEquals(16, tiles(fish.mWorld.GetMaps()));
		tapItem(WorldRender.TOOLBAR_BOMB);
		// a lone tile can't be bombed; the next tapped tile is
		tap(4, 4);
		assertEquals(16, tiles(fish.mWorld.GetMaps()));
		tap(1, 1);
		// The armed bomb removes all three 1s and uses one bomb.
		assertEquals(13, tiles(fish.mWorld.GetMaps()));
		assertEquals(bombs - 1, attribute.bomb_times);
	}

	@Test
	public void hintRemovesALinkablePairAndRefreshReshufflesOnceEach() {
		// There are two tiles of each kind 1 to 8, so the kinds array needs indices 0 to 8.
		FishGameScreen fish = board(new int[][] { { 1, 2, 3, 4 }, { 5, 6, 7, 8 }, { 1, 2, 3, 4 }, { 5, 6, 7, 8 } });
		GameAttribute attribute = fish.mWorld.mAttribute;
		int finds = attribute.find_times, refreshes = attribute.refush_times;
		// The hint item removes one pair and uses one find.
		tapItem(WorldRender.TOOLBAR_PROMIT);
		assertEquals(14, tiles(fish.mWorld.GetMaps()));
		assertEquals(finds - 1, attribute.find_times);

		int[] kinds = new int[9];
		for (int[] row : fish.mWorld.GetMaps())
			for (int v : row)
				kinds[v]++;
		// Refresh uses one refresh and keeps the same count of each kind. Every actor still agrees
		// with the map: live tiles carry their cell's value, and the rest sit on empty cells.
		tapItem(WorldRender.TOOLBAR_REFUSH);
		assertEquals(refreshes - 1, attribute.refush_times);
		int[] after = new int[9];
		for (int[] row : fish.mWorld.GetMaps())
			for (int v : row)
				after[v]++;
		assertArrayEquals(kinds, after);
		for (Actor actor : fish.mWorldRender.mStage.getActors()) {
			WorldObject tile = (WorldObject) actor;
			assertEquals(tile.hit(1, 1, true) == null ? 0 : tile.value, fish.mWorld.GetMaps()[tile.idx][tile.idy]);
		}
	}

	@Test
	public void toolTilesAddAUseToTheirItemAndTimeTilesAddFiveSeconds() {
		// The kind-31 tools at (1,1) and (1,2) and the kind-34 tools at (2,1) and (2,2) sit side
		// by side, so each pair links directly.
		FishGameScreen fish = board(new int[][] { { 31, 31, 1, 2 }, { 34, 34, 2, 1 }, { 3, 4, 5, 6 }, { 6, 5, 4, 3 } });
		GameAttribute attribute = fish.mWorld.mAttribute;
		int bombs = attribute.bomb_times;
		tap(1, 1);
		tap(1, 2);
		assertEquals(bombs + 1, attribute.bomb_times);
		// the time bar is full at the start, so some time goes by first
		HeadlessGame.frames(420);
		int time = attribute.time;
		tap(2, 1);
		tap(2, 2);
		// The time tiles add five seconds, but the two taps run 44 frames of clock meanwhile, so
		// only at least 4 more is required.
		assertTrue(attribute.time >= time + 4);
	}

	@Test
	public void fadeModeTilesFadeOutOneFadeAtATime() {
		// In fade mode after 120 frames, some tiles are still mid-fade, each carrying exactly one
		// action, and some already show an alpha below 1.
		GameMain game = HeadlessGame.start();
		game.ShowFlashMode();
		HeadlessGame.frames(120);
		MatchGameScreen flash = (MatchGameScreen) game.getScreen();
		int fading = 0, faded = 0;
		for (Actor actor : flash.mWorldRender.mStage.getActors()) {
			WorldObject tile = (WorldObject) actor;
			if (!tile.isFlickerFinish()) {
				fading++;
				assertEquals(1, tile.getActions().size);
			}
			if (tile.getColor().a < 1)
				faded++;
		}
		assertTrue(fading > 0 && faded > 0);
	}
}
