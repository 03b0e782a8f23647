/*
 * Holds the state of one link-up board: a grid of cell values padded by a one-cell border, the
 * player's GameAttribute counters, the combo count and the cleared-cell tally. NewGame sizes and
 * fills the grid through GameLib, then UpdatePos fits the cell size into an mShadowW by mShadowH
 * area. The static position helpers turn grid indices into screen rectangles, and
 * GetWorldTouchPoint turns a touch back into indices. Removal methods zero cells and report
 * completion to the GameState listener, timer callbacks from Progress drive the combo and
 * remaining time, and progress is saved to libGDX Preferences keyed by a level string.
 */
package com.my.game.linkup.world;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.my.game.lib.ui.Progress;
import com.my.game.linkup.Assets;
import com.my.game.linkup.GameAttribute;
import com.my.game.linkup.Point;
import com.my.game.linkup.lib.GameLib;

import java.util.ArrayList;
import java.util.Random;

public class GameWorld implements Progress.GameTimeOut {
	public static final int SIMPLE_PNG = 15;
	public static final int SIMPLE_MAP_ROW = 8;
	public static final int SIMPLE_MAP_COL = 12;
	public static final float mFixWidth = 68.0f;

	public static final int PROGRESS_TIME = 1;
	public static final int PROGRESS_COMBO = 2;
	public static float mWorldBaseX = 100.0f;
	public static float mWorldBaseY = 20.0f;

	public static float mUnitBaseX = 120.0f;
	public static float mUnitBaseY = 40.0f;

	public static float mWorldUnitHW = 58.0f;

	public static float mMinWorldUnitHW = 58.0f;
	public static float mMaxWorldUnitHW = 96.0f;
	public static float mUnitStep = 1.0f;
	public static float mShadowW = 680;
	public static float mShadowH = 408;

	/**
	 * GetWorldPos, GetWorldPosCenter and GetWorldBoundPos all return this one shared object. Read
	 * it before the next call, which overwrites it.
	 */
	private static Rectangle mRectangle = new Rectangle();
	/**
	 * Allocated once and reused by NewSimpleGame, so a simple game keeps earlier cell values.
	 */
	private int[][] simpleMapWorld = new int[SIMPLE_MAP_ROW][SIMPLE_MAP_COL];

	/**
	 * Padded dimensions, two more than the playable rows and columns; Finish and
	 * GetWorldTouchPoint rely on this.
	 */
	private int CURRENT_ROW, CURRENT_COL;
	public GameAttribute mAttribute;
	public int Combo = 0;
	private int currentMap[][];
	public int Level = 1, Promit = 4, Refush = 2;
	Random mRandom = new Random();

	public ArrayList<Actor> mActors = new ArrayList<Actor>();
	public int removedCount = 0;
	public GameState mStateListen;
	boolean not_finish = false;
	public interface GameState {
		void GameExit();

		void GameOver(boolean success);

		void TimeOut(int id);

		void GamePause();

		void GameResume();
	}

	public void SetListen(GameState state) {
		mStateListen = state;
	}

	/**
	 * Score is the attribute's base score times the combo multiplier from
	 * GameAttribute.RewardDouble times the cell count; it is added to the total and returned.
	 */
	public int AddScore(int count){
		int reward = GameAttribute.RewardDouble(Combo);
		int basescore = mAttribute.BaseScore()*reward*count;
		mAttribute.score += basescore;
		return basescore;
	}
	public float GetRewardTime(){
		return mAttribute.RewardTime(Combo);
	}
	/**
	 * removedCount counts cleared cells. A padded 8x12 map is done at 6*10 = 60.
	 */
	public boolean Finish() {
		if (removedCount >= (CURRENT_COL - 2) * (CURRENT_ROW - 2)) {
			return true;
		}
		return false;
	}
	public void GameOver(){
        mStateListen.GameOver(true);
	}

	public boolean haveBomb() {
		return mAttribute.bomb_times > 0;
	}

	public int Bomb(int add) {
		mAttribute.bomb_times += add;
		return mAttribute.bomb_times;
	}

	public boolean havePromit() {
		return mAttribute.find_times > 0;
	}

	public int Promit(int add) {
		mAttribute.find_times += add;
		return mAttribute.find_times;
	}

	public boolean haveRefush() {
		return mAttribute.refush_times > 0;
	}

	public int Refush(int add) {
		mAttribute.refush_times += add;
		return mAttribute.refush_times;
	}

	public int GetScore() {
		return mAttribute.score;
	}

	/**
	 * Playable column count, excluding the two border columns.
	 */
	public int GetCol() {
		return currentMap[0].length - 2;
	}

	public void SetAttr(GameAttribute attr) {
		mAttribute = attr;
	}

	/**
	 * UpdatePos reads currentMap's size, so it must follow the allocation; png, the playable cell
	 * count divided by four, goes to GameLib.GenerateGame (a 6 by 10 board gives 15).
	 */
	public void NewGame(GameAttribute attr) {
		mAttribute = attr;
		currentMap = new int[attr.row + 2][attr.column + 2];
		CURRENT_ROW = attr.row + 2;
		CURRENT_COL = attr.column + 2;
		int png = attr.row * attr.column / 4;
		GameLib.GenerateGame(currentMap, png, attr);
		UpdatePos();
		mAttribute.update();
		removedCount = 0;
		Combo = 0;
	}

	public void Pause() {
		mStateListen.GamePause();
	}

	public boolean ShowScore() {
		return mAttribute.show_score;
	}

	public int GetLevel() {
		return mAttribute.id;
	}

	/**
	 * Runs the GameLib routine matching the attribute's orientation; the four single-direction
	 * routines get -1, -1 as extra arguments, and an orientation matching no case leaves the stage
	 * untouched.
	 */
	public void CombineMap(Stage stage) {
		switch (mAttribute.orientation) {
		case GameAttribute.LEFT:
			GameLib.RefushStageGameLeft(stage, currentMap, -1, -1);
			break;
		case GameAttribute.TOP:
			GameLib.RefushStageGameTop(stage, currentMap, -1, -1);
			break;
		case GameAttribute.RIGHT:
			GameLib.RefushStageGameRight(stage, currentMap, -1, -1);
			break;
		case GameAttribute.BOTTOM:
			GameLib.RefushStageGameBottom(stage, currentMap, -1, -1);
			break;
		case GameAttribute.TOP_BOTTOM:
			GameLib.RefushStageGameTB(stage, currentMap);
			break;
		case GameAttribute.TOP_BOTTOM_CENTER:
			GameLib.RefushStageGameTBC(stage, currentMap);
			break;
		case GameAttribute.LEFT_RIGHT:
			GameLib.RefushStageGameLR(stage, currentMap);
			break;
		case GameAttribute.LEFT_RIGHT_CENTER:
			GameLib.RefushStageGameLRC(stage, currentMap);
			break;
		case GameAttribute.CENTER:
			GameLib.RefushStageGameCenter(stage, currentMap);
			break;
		case GameAttribute.SURROUND:
			GameLib.RefushStageGameSurround(stage, currentMap);
			break;
		}
	}

	public void NewSimpleGame() {
		currentMap = simpleMapWorld;
		CURRENT_ROW = SIMPLE_MAP_ROW;
		CURRENT_COL = SIMPLE_MAP_COL;
	}

	public int[][] GetMaps() {
		return currentMap;
	}

	public void NewMediumGame() {

	}

	public void NewHardGame() {

	}

	/**
	 * Picks the largest cell size from mMinWorldUnitHW up to mMaxWorldUnitHW, in mUnitStep steps,
	 * for which the playable grid fits the shadow area, then centres the grid in it. A 6 by 10
	 * board gives 68 (10*68 = 680, 6*68 = 408) and base (100, 20). If even the minimum does not
	 * fit, as with 14 columns, the size stays at the minimum.
	 */
	public void UpdatePos() {
		int row = currentMap.length - 2;
		int col = currentMap[0].length - 2;
		mWorldUnitHW = mMinWorldUnitHW;
		for (float i = mMinWorldUnitHW; i <= mMaxWorldUnitHW; i += mUnitStep) {
			if (col * i <= mShadowW && row * i <= mShadowH)
				mWorldUnitHW = i;
			else
				break;
		}
		mUnitBaseX = mWorldBaseX + (mShadowW - mWorldUnitHW * col) / 2f;
		mUnitBaseY = mWorldBaseY + (mShadowH - mWorldUnitHW * row) / 2f;
	}

	/**
	 * Grid row x becomes screen y and column y becomes screen x; index 1 is the first playable
	 * cell. With base (100, 20) and size 68, cell (1, 3) starts at (236, 20).
	 */
	public static Rectangle GetWorldPos(int x, int y) {
		mRectangle.x = mUnitBaseX + (y - 1) * mWorldUnitHW;
		mRectangle.y = mUnitBaseY + (x - 1) * mWorldUnitHW;
		mRectangle.width = mWorldUnitHW;
		mRectangle.height = mWorldUnitHW;
		return mRectangle;
	}

	/**
	 * Shifts the shared rectangle by half a cell to give the cell centre; width and height stay
	 * the cell size.
	 */
	public static Rectangle GetWorldPosCenter(int x, int y) {
		GetWorldPos(x, y);
		mRectangle.x += mRectangle.width / 2f;
		mRectangle.y += mRectangle.height / 2f;
		return mRectangle;
	}

	public static Rectangle GetWorldBoundPos(int x, int y) {
		mRectangle.x = mUnitBaseX + (y - 1) * mWorldUnitHW;
		mRectangle.y = mUnitBaseY + (x - 1) * mWorldUnitHW;
		mRectangle.width = mWorldUnitHW;
		mRectangle.height = mWorldUnitHW;
		return mRectangle;
	}

	public void SetTime(int times) {
		mAttribute.time = times;
	}

	public int GetMapValue(Point p1) {
		return currentMap[p1.x][p1.y];
	}

	/**
	 * Adds type to whichever tool counter the cell's value marks, tested in the order IsBomb,
	 * IsRefush, IsPromit; returns false when the cell holds no tool.
	 */
	public boolean UpdateToolbar(Point p1, int type) {
		int v = currentMap[p1.x][p1.y];
		if (GameLib.IsBomb(v)) {
			mAttribute.bomb_times += type;
			return true;
		}
		if (GameLib.IsRefush(v)) {
			mAttribute.refush_times += type;
			return true;
		}
		if (GameLib.IsPromit(v)) {
			mAttribute.find_times += type;
			return true;
		}
		return false;
	}

	/**
	 * A cell marked by GameLib.IsTime adds five to the remaining time.
	 */
	public boolean IsTime(Point p1) {
		int v = currentMap[p1.x][p1.y];
		if (GameLib.IsTime(v)) {
			mAttribute.time += 5;
			return true;
		}
		return false;
	}

	public int GetStars() {
		return mAttribute.star_number;
	}

	/**
	 * Only a non-zero cell counts, so removing an already cleared cell changes nothing. Returns
	 * true only when the board is finished and a listener was notified.
	 */
	public boolean RemovePoint(Point p1) {
		if (currentMap[p1.x][p1.y] != 0) {
			currentMap[p1.x][p1.y] = 0;
			removedCount++;
			if (Finish()) {
				if (mStateListen != null) {
					mStateListen.GameOver(true);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Cells already zero are skipped, so duplicates in the list are counted once; completion is
	 * checked once after the whole list.
	 */
	public boolean RemovePoint(ArrayList<Point> plist) {
		for (Point p : plist) {
			if (currentMap[p.x][p.y] != 0) {
				removedCount++;
				currentMap[p.x][p.y] = 0;
			}
		}
		if (Finish()) {
			if (mStateListen != null) {
				mStateListen.GameOver(true);
				return true;
			}
		}
		return false;
	}

	/**
	 * When p1's cell is already zero, the list is printed and its cells cleared instead; that
	 * branch returns false without checking Finish.
	 */
	public boolean RemovePoint(WorldObject p1, ArrayList<Point> plist) {
		if (currentMap[p1.idx][p1.idy] != 0) {
			currentMap[p1.idx][p1.idy] = 0;
			removedCount++;
			if (Finish()) {
				if (mStateListen != null) {
					mStateListen.GameOver(true);
					return true;
				}
			}
		} else {
			debugmap(plist);
			for (Point p : plist) {
				if (currentMap[p.x][p.y] != 0) {
					removedCount++;
					currentMap[p.x][p.y] = 0;
				}
			}
		}
		return false;
	}

	public static void debugmap(int[][] map) {
		for (int i = 0; i < map.length; ++i) {
			System.out.print("{");
			for (int j = 0; j < map[0].length; ++j) {
				System.out.print(map[i][j] + ",");
			}
			System.out.print("}\n");
		}
	}

	public static void debugmap(ArrayList<Point> plist) {
		for (Point p : plist) {
			System.out.print("x=" + p.x + " y=" + p.y + "\n");
		}
	}

	public boolean CheckPointIsValid(WorldObject p1) {

		return false;
	}

	/**
	 * With base (100, 20) and size 68, touch (250, 90) gives column 2 and row 1, returned as x 2,
	 * y 3 after the shift past the border. Touches outside the playable grid give (-1, -1).
	 */
	public Point GetWorldTouchPoint(Vector3 touch) {
		// Screen x maps to the map column, screen y to the map row
		Point mWorldTouchPoint = new Point();
		mWorldTouchPoint.y = (int) ((touch.x - mUnitBaseX) / mWorldUnitHW);
		mWorldTouchPoint.x = (int) ((touch.y - mUnitBaseY) / mWorldUnitHW);
		if (mWorldTouchPoint.x >= 0 && mWorldTouchPoint.x < CURRENT_ROW - 2
				&& mWorldTouchPoint.y >= 0 && mWorldTouchPoint.y < CURRENT_COL - 2) {
			mWorldTouchPoint.x += 1;
			mWorldTouchPoint.y += 1;
		} else {
			mWorldTouchPoint.x = -1;
			mWorldTouchPoint.y = -1;
		}
		return mWorldTouchPoint;
	}

	/**
	 * Progress callback: the combo bar running out resets the combo; the time bar running out is
	 * forwarded to the listener, which must be set.
	 */
	@Override
	public void timeout(int id) {
		if(id==PROGRESS_COMBO){
			Combo = 0;
		}
		if(id==PROGRESS_TIME)
			this.mStateListen.TimeOut(PROGRESS_TIME);
	}

	/**
	 * Each positive combo change adds one and records the peak in current_max_combo.
	 */
	@Override
	public void changetime(int id, float p) {
		if(id==PROGRESS_COMBO && p > 0){
			Combo++;
			if(Combo > mAttribute.current_max_combo)
				mAttribute.current_max_combo = Combo;			
		}
	}

	/**
	 * Keeps the attribute's remaining time in step with the time bar, truncated to an int.
	 */
	@Override
	public void timeupdate(int id,float times) {
		if(id==PROGRESS_TIME){
			mAttribute.time = (int) times;
		}
	}

	@Override
	public String changetext() {
		return Assets.gLanguage.getComboString() + ":" + this.Combo;
	}

	/**
	 * The key defaults to true when absent, so this returns true only after SaveProgress stored
	 * false and FinishGame has not since overwritten it.
	 */
	public boolean LoadNotFinish(String level) {
		Preferences prefs = Gdx.app
				.getPreferences("game-linkup-preferences");
		not_finish = prefs.getBoolean(level + "-finish", true);
		return not_finish == false;
	}

	public void FinishGame(String level) {
		Preferences prefs = Gdx.app
				.getPreferences("game-linkup-preferences");
		prefs.putBoolean(level + "-finish", true);
		prefs.flush();
	}

	/**
	 * currentMap must already have the saved board's size. Values fill playable cells row by row,
	 * wrapping at the last playable column; with 10 playable columns the 11th value starts row 2.
	 * The trailing comma SaveProgress writes adds no entry, since String.split drops trailing
	 * empty strings.
	 */
	public void LoadProgress(String level) {
		Preferences prefs = Gdx.app
				.getPreferences("game-linkup-preferences");
		String maps = prefs.getString(level + "-map");
		int x = 1;
		int y = 1;
		for (String str : maps.split(",")) {
			if (y >= currentMap[0].length - 1) {
				x++;
				y = 1;
			}
			currentMap[x][y] = Integer.valueOf(str);
			y++;
		}
		mAttribute.score = prefs.getInteger(level + "-score", 0);
		mAttribute.id = prefs.getInteger(level + "-level", 1);
		mAttribute.time = prefs.getInteger(level + "-time", 1);
		mAttribute.bomb_times = prefs.getInteger(level + "-bomb", 0);
		mAttribute.find_times = prefs.getInteger(level + "-find", 0);
		mAttribute.refush_times = prefs.getInteger(level + "-refesh", 0);
		mAttribute.all_time = prefs.getInteger(level + "-alltime", 0);
		mAttribute.single = prefs.getInteger(level + "-single", 0);
		mAttribute.orientation = prefs.getInteger(level + "-orientation", 0);
		Combo = prefs.getInteger(level + "-maxcombo", 0);
	}

	/**
	 * Keys must match LoadProgress exactly, including -refesh; the map is written as playable
	 * cells row by row, each followed by a comma. Storing finish as false marks the level
	 * resumable for LoadNotFinish.
	 */
	public void SaveProgress(String level) {
		Preferences prefs = Gdx.app
				.getPreferences("game-linkup-preferences");
		String mapString = "";
		prefs.putBoolean(level + "-finish", false);
		prefs.putInteger(level + "-score", mAttribute.score);
		prefs.putInteger(level + "-level", mAttribute.id);
		prefs.putInteger(level + "-time", mAttribute.time);
		prefs.putInteger(level + "-bomb", mAttribute.bomb_times);
		prefs.putInteger(level + "-find", mAttribute.find_times);
		prefs.putInteger(level + "-refesh", mAttribute.refush_times);
		prefs.putInteger(level + "-alltime", mAttribute.all_time);
		prefs.putInteger(level + "-maxcombo", Combo);
		prefs.putInteger(level + "-single", mAttribute.single);
		prefs.putInteger(level + "-orientation", mAttribute.orientation);
		for (int i = 1; i < currentMap.length - 1; ++i) {
			for (int j = 1; j < currentMap[0].length - 1; ++j) {
				mapString += currentMap[i][j];
				mapString += ",";
			}
		}
		prefs.putString(level + "-map", mapString);
		prefs.flush();
	}
	public boolean MapAllZero(){
		for (int i = 0; i < currentMap.length; ++i) {
			for (int j = 0; j < currentMap[0].length; ++j) {
				if (currentMap[i][j] != 0)
					return false;
			}
		}
		return true;
	}
}
