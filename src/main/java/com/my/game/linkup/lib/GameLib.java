/*
 * Static board logic for a link-up tile game on an int grid whose outer ring is 0. A value of 0 is
 * an empty cell, 31–34 are tool codes, codes from 30 downward are single tiles, and smaller
 * positive values are plain tile types. GenerateGame fills and shuffles a new board. CalculateGame
 * finds a path with at most two turns between two equal tiles, and CheckMaps uses it to find any
 * linkable pair. The RefushStage* methods swap map values and the Stage's WorldObject actors
 * together, either to shuffle tiles or to slide them toward an edge or the middle.
 */
package com.my.game.linkup.lib;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.my.game.linkup.GameAttribute;
import com.my.game.linkup.Point;
import com.my.game.linkup.world.WorldObject;

import java.util.ArrayList;
import java.util.Random;

public class GameLib {
	
	private static Random 	mRandom = new Random();

	// 炸弹，查看，刷新，时间
	public static int toolbomb = 31;
	public static int toolfind = 32;
	public static int toolrefush = 33;
	public static int tooltime = 34;
	/**
	 * Single-tile codes start here and drop by one for each pair: single = 3 gives 30, 30, 29, 29,
	 * 28, 28.
	 */
	public static int toolsingle = 30;
	
	/**
	 * Set by ChangeActorAndMap and RefushStageGame; nothing in this class resets it.
	 */
	public static boolean change_flag = false;
	
	public static int testmap[][] = {
		{0,0,0,0,0,0},
		{0,3,3,0,0,0},
		{0,0,0,0,0,0},
		{0,4,0,0,0,0},
		{0,4,0,0,0,0},
		{0,0,0,0,0,0},
	};
	
	public static void GenerateGame(int[][] maps, int typenumber, GameAttribute attribute)
	{
		int h = maps.length;
		int w = maps[0].length;
		
		int count = (h - 2) * (w - 2) / typenumber;
		int number = 1;
		
		// Sized to the interior. Tool pairs are written from index 0, and the unused slots stay 0,
		// which marks where plain tiles begin.
		int [] group = new int[(h - 2) * (w - 2)];
		int current = 0;
		for(int i = 0; i < attribute.bomb*2; i++) {
			group[current ++] = toolbomb;
		}
		for(int i = 0; i < attribute.find*2; i++)
		{
			group[current++] = toolfind;
		}
		for(int i = 0; i < attribute.refush*2; i++)
		{
			group[current++] = toolrefush;
		}
		for(int i = 0; i < attribute.timetool*2; i++)
		{
			group[current++] = tooltime;
		}
		int single = toolsingle;
		for(int i = 0; i < attribute.single; i++,single--)
		{
			for(int j = 0; j < 2; j++)
			{
				group[current ++] = single;
			}
		}
		
		// Row-major pass. Border cells become 0, and interior cells take group entries until a 0
		// entry is reached. From then on current stops advancing, and each cell gets number, which
		// rises after every four cells. For example, a 6×6 map with bomb = 1 gives 31, 31,
		// 1,1,1,1, 2,2,2,2, 3,3,3,3, 4,4.
		current = 0;
		int current2 = 4;
		int count2 = 1;
		for(int i = 0; i < maps.length;i++)
		{
			for(int j = 0; j < maps[i].length; j++)
			{
				if(i == 0 || i == h - 1 || j == 0 || j == w - 1)
					maps[i][j] = 0;
				else {
					if(count2 > current2) {
						count2 = 1;
						number ++;
					}
					if(group[current] == 0) {
						maps[i][j] = number;
						count2 ++;
					}
					else {
						maps[i][j] = group[current++];
					}
				}
			}
		}
		
		// Tiles were laid down in order, so the interior is shuffled before the board is used.
		RefushGame(maps);
	}
	
	public static void RefushGame(int[][] maps)
	{
		int h = maps.length;
		int w = maps[0].length;
		
		for(int i = 1; i < h-1; i++)
		{
			for(int j = 1; j < w-1; j++)
			{
				// Each interior cell swaps with a random interior cell. The +1 offsets keep both
				// indices off the border, so the border never changes.
				int tempi = mRandom.nextInt(h-2);
				int tempj = mRandom.nextInt(w-2);
				tempi += 1;
				tempj += 1;
				int temp = maps[i][j];
				maps[i][j] = maps[tempi][tempj];
				maps[tempi][tempj] = temp;
			}
		}
		
	}
	
	/**
	 * Linear search for the WorldObject at map cell (idx, idy); every stage actor is cast to
	 * WorldObject. When nothing matches, the last actor scanned is returned, or null if the stage
	 * is empty.
	 */
	private static WorldObject getActor(Stage receptor, int idx, int idy) {
		WorldObject temp = null;
		for(Actor actor : receptor.getActors()) {
			temp = (WorldObject)actor;
			if(temp.idx == idx && temp.idy == idy) {
				break;
			}
		}
		return temp;
	}
	
	public static void ChangeActorAndMap(WorldObject act1, WorldObject act2, int[][] maps) {
		change_flag = true;
		// act1's position and cell are saved, act1 takes act2's values through CopyValue, and act2
		// then receives the saved ones. The map values are exchanged the same way.
		float tmpx = act1.xx;
		float tmpy = act1.yy;
		int tmpidx = act1.idx;
		int tmpidy = act1.idy;
		int tmpv = maps[tmpidx][tmpidy];
		maps[tmpidx][tmpidy] = maps[act2.idx][act2.idy];
		act1.CopyValue(act2);
		maps[act2.idx][act2.idy] = tmpv;
		act2.CopyValue(tmpx, tmpy, tmpidx, tmpidy);
	}
	
	public static void RefushStageGameLeft(Stage receptor, int[][] maps,int begincol,int endcol)
	{
		int h = maps.length;
		int w = maps[0].length;
		WorldObject iActor = null, jActor = null;
		
		boolean repeatscan = false;
		
		// -1 selects the whole interior width.
		if(begincol == -1)
		{
			begincol = 1;
		}
		if(endcol == -1)
		{
			endcol = w-2;
		}
		
		for(int i = 1; i < h-1; i++)
		{
			iActor = null;
			jActor = null;
			// The first empty cell's actor is remembered, and the first tile after it is swapped
			// into that cell. The scan then breaks and i-- repeats the row until no tile follows a
			// gap. For example, 0 2 0 5 becomes 2 0 0 5, then 2 5 0 0.
			for(int j = begincol; j < endcol+1; j++) {
				if(maps[i][j] != 0 && jActor != null) {
					iActor = getActor(receptor, i, j);
					ChangeActorAndMap(jActor, iActor, maps);
					repeatscan = true;
					break;
				}
				else if(maps[i][j] == 0 && jActor == null){
					jActor = getActor(receptor, i, j);
				}
			}
			if(repeatscan == true) {
				repeatscan = false;
				i--;
			}
		}
	}

	public static void RefushStageGameRight(Stage receptor, int[][] maps,int begincol,int endcol) {
		int h = maps.length;
		int w = maps[0].length;
		WorldObject iActor = null, jActor = null;
		
		boolean repeatscan = false;
		
		if(begincol == -1)
		{
			begincol = w-2;
		}
		if(endcol == -1)
		{
			endcol = 1;
		}
		
		for(int i = h-2; i > 0; i--)
		{
			jActor = null;
			// Slides tiles toward begincol. There is no break after a swap: the remembered actor
			// now sits on the tile's old cell, which is empty again, so later tiles keep
			// exchanging with it, and i++ rechecks the row.
			for(int j = begincol; j>endcol-1; j--) {
				if(maps[i][j] != 0 && jActor != null) {
					iActor = getActor(receptor, i, j);
					ChangeActorAndMap(jActor, iActor, maps);
					repeatscan = true;
				}
				else if(maps[i][j] == 0 && jActor == null){
					jActor = getActor(receptor, i, j);
				}
			}
			if(repeatscan == true) {
				repeatscan = false;
				i++;
			}
		}
	}
	
	public static void RefushStageGameLR(Stage receptor, int[][] maps) {
		int w = maps[0].length;
		// With w = 8, columns 1–3 slide toward column 1 and columns 6 down to 4 slide toward
		// column 6.
		RefushStageGameLeft(receptor, maps, 1, (w-1)/2);
		RefushStageGameRight(receptor, maps, w-2, (w-1)/2+1);
	}

	public static void RefushStageGameLRC(Stage receptor, int[][] maps) {
		int w = maps[0].length;
		// With w = 8, columns 3–6 slide toward column 3, then columns 4 down to 1 slide toward
		// column 4, which gathers tiles at the middle.
		RefushStageGameLeft(receptor, maps, (w-1)/2, w-2);
		RefushStageGameRight(receptor, maps, (w-1)/2+1, 1);
	}
	
	public static void RefushStageGameTB(Stage receptor, int[][] maps) {
		int h = maps.length;
		// Rows 1..(h-1)/2 slide toward row 1, and the remaining interior rows slide toward row
		// h-2.
		RefushStageGameBottom(receptor, maps, 1, (h-1)/2);
		RefushStageGameTop(receptor, maps, (h-1)/2+1, h-2);
	}
	
	public static void RefushStageGameTBC(Stage receptor, int[][] maps) {
		int h = maps.length;
		// The lower half slides toward row (h-1)/2 and the upper half toward row (h-1)/2+1.
		RefushStageGameTop(receptor, maps, 1, (h-1)/2);
		RefushStageGameBottom(receptor, maps, (h-1)/2+1, h-2);
	}
	
	public static void RefushStageGameCenter(Stage receptor, int[][] maps) {
		// The row pass runs first, and the column pass then works on its result.
		RefushStageGameTBC(receptor, maps);
		RefushStageGameLRC(receptor, maps);
	}
	
	public static void RefushStageGameSurround(Stage receptor, int[][] maps) {
		RefushStageGameTB(receptor, maps);
		RefushStageGameLR(receptor, maps);
	}
	
	public static void RefushStageGameTop(Stage receptor, int[][] maps,int beginrow,int endrow)
	{
		int h = maps.length;
		int w = maps[0].length;
		WorldObject iActor = null, jActor = null;
		boolean repeatscan = false;
		if(beginrow == -1)
		{
			beginrow = h-2;
		}
		if(endrow == -1)
		{
			endrow = 1;
		}
		
		int intmin = 0, intmax = 0;
		// Taking min and max lets the bounds come in either order. Each column is scanned
		// downward, so tiles move toward intmax, and j++ revisits a changed column.
		intmax = beginrow > endrow ? beginrow : endrow;
		intmin = beginrow < endrow ? beginrow : endrow;
		
		for(int j = w-2; j > 0; j--)
		{
			jActor = null;
			for(int i = intmax; i >= intmin; i--) {
				if(maps[i][j] != 0 && jActor != null) {
					iActor = getActor(receptor, i, j);
					ChangeActorAndMap(jActor, iActor, maps);
					repeatscan = true;
				}
				else if(maps[i][j] == 0 && jActor == null){
					jActor  = getActor(receptor, i, j);
				}
			}
			if(repeatscan == true) {
				repeatscan = false;
				j++;
			}
		}
	}
	
	public static void RefushStageGameBottom(Stage receptor, int[][] maps,int beginrow,int endrow)
	{
		int h = maps.length;
		int w = maps[0].length;
		WorldObject iActor = null, jActor = null;
		
		boolean repeatscan = false;
		
		if(beginrow == -1)
		{
			beginrow = 1;
		}
		if(endrow == -1)
		{
			// This default includes the border row h-1. Tiles move toward intmin as rows are
			// scanned upward, and j-- revisits a changed column.
			endrow = h-1;
		}
		int intmin = 0, intmax = 0;
		intmin = beginrow > endrow ? endrow : beginrow;
		intmax = beginrow > endrow ? beginrow : endrow;
		
		for(int j = 1; j < w-1; j++)
		{
			jActor = null;
			for(int i = intmin; i < intmax + 1; i++) {
				if(maps[i][j] != 0 && jActor != null) {
					iActor = getActor(receptor, i, j);
					ChangeActorAndMap(iActor, jActor, maps);
					repeatscan = true;
				}
				else if(maps[i][j] == 0 && jActor == null){
					jActor = getActor(receptor, i, j);
				}
			}
			if(repeatscan == true) {
				repeatscan = false;
				j--;
			}
		}
	}
	
	public static void RefushStageGame(Stage receptor, int[][] maps) {
		int size = receptor.getActors().size;

		change_flag = true;
		int temp = 0;
		// bakAction runs on every actor before any swap, and recoverAction runs on every actor
		// after all swaps. Between them, each actor is exchanged with a random one, map values
		// included.
		for(int i = 0; i < receptor.getActors().size; i++) 
		{
			WorldObject iActor = (WorldObject) receptor.getActors().get(i);
			iActor.bakAction();
		}
		//交换顺序
		for(int i = 0; i < receptor.getActors().size; i++) {
			temp = mRandom.nextInt(size);
			WorldObject iActor = (WorldObject) receptor.getActors().get(i);
			WorldObject jActor = (WorldObject) receptor.getActors().get(temp);
			float tmpx = iActor.xx;
			float tmpy = iActor.yy;
			int tmpidx = iActor.idx;
			int tmpidy = iActor.idy;
			int tmpv = maps[tmpidx][tmpidy];
			maps[tmpidx][tmpidy] = maps[jActor.idx][jActor.idy];
			iActor.CopyValue(jActor);
			maps[jActor.idx][jActor.idy] = tmpv;
			jActor.CopyValue(tmpx, tmpy, tmpidx, tmpidy);
		}
		for(int i = 0; i < receptor.getActors().size; i++) 
		{
			WorldObject iActor = (WorldObject) receptor.getActors().get(i);
			iActor.recoverAction();
		}
	}
	
	private static void TotalVer(int[][] maps, ArrayList<Point> point, int xi,int yj, int xi1)
	{
		// Appends the cells of column yj from row xi to row xi1, inclusive. A positive cell
		// strictly between the two clears the whole list, so an empty list means failure.
		// Endpoints are not tested, and nothing is added when xi equals xi1. Appending lets
		// callers chain segments into one path, with each corner listed twice.
		if(xi > xi1)
		{
			for(int i = xi; i>=xi1; i--) {
				if(maps[i][yj] > 0 && (i!=xi&&i!=xi1)) {
					point.clear();
					return;
				}
				AddPoint(point, i, yj);
			}
		}
		if(xi < xi1) {
			for(int i = xi; i<=xi1; i++) 
			{
				if(maps[i][yj] > 0 && (i!=xi&&i!=xi1)) {
					point.clear();
					return;
				}
				AddPoint(point, i, yj);
			}
		}
	}
	
	private static void TotalHor(int[][] maps, ArrayList<Point> point,  int xi,int yj, int yj1)
	{
		// Row counterpart of TotalVer along row xi, from column yj to column yj1, with the same
		// blocking and endpoint rules.
		if(yj > yj1)
		{
			for(int j = yj; j >= yj1; j--) {
				if(maps[xi][j] > 0 && (j!=yj&&j!=yj1)) {
					point.clear();
					return;
				}
				AddPoint(point, xi, j);
			}
		}
		if(yj < yj1) {
			for(int j = yj; j <= yj1; j++) 
			{
				if(maps[xi][j] > 0 && (j!=yj&&j!=yj1)) {
					point.clear();
					return;
				}
				AddPoint(point, xi, j);
			}
		}
	}
	
	private static void AddPoint(ArrayList<Point> point, int x , int y) {
		Point temp = new Point();
		temp.x = x;
		temp.y = y;
		point.add(temp);
	}
	
	// 横的
	private static void HorConnect(int[][] maps, ArrayList<Point> point,int xi,int yj, int xi1,int yj1,int intj)
	{
		// The path goes along column yj to row intj, across row intj to column yj1, then along
		// column yj1 to row xi1. The two corners skip the blocking test, but CalculateGame only
		// passes rows whose corner cells are open to both tiles.
		TotalVer(maps, point, xi, yj, intj);
		if(point.isEmpty())
		{
			return;
		}
		TotalHor(maps, point, intj, yj, yj1);
		if(point.isEmpty())
		{
			return;
		}
		TotalVer(maps, point, intj, yj1, xi1);
		if(point.isEmpty())
		{
			return;
		}
	}
	
	
	// 纵的
	private static void VecConnect(int[][] maps, ArrayList<Point> point, int xi,int yj, int xi1,int yj1,int inti)
	{
		// The path goes along row xi to column inti, down column inti to row xi1, then along row
		// xi1 to column yj1. Arrays A and B guarantee that both corners are open.
		TotalHor(maps, point, xi, yj, inti);
		if(point.isEmpty())
		{
			return;
		}
		TotalVer(maps, point, xi, inti, xi1);
		if(point.isEmpty())
		{
			return;
		}
		
		TotalHor(maps, point, xi1, inti, yj1);
		if(point.isEmpty())
		{
			return;
		}
	}
	
	private static void Horizontal(int[][] maps, int [] A, int i, int j)
	{
		int w = maps[0].length;
		// Marks column j, and every column reachable from (i,j) along row i through 0 cells,
		// stopping at the first tile in each direction. The border is included, so paths can run
		// around the outside of the board.
		A[j] = 1;
		// 计算右边的
		for(int k = j+1; k < w; k++)
		{
			if(maps[i][k] == 0)
			{
				A[k] = 1;
			} else {
				break;
			}
		}
		// 计算左边的
		for(int k = j-1; k >= 0; k--) 
		{
			if(maps[i][k] == 0)
			{
				A[k] = 1;
			} else {
				break;
			}
		}
	}
	private static void Vertical(int[][] maps, int [] B, int i, int j)
	{
		// Marks rows reachable along column j, in the same way as Horizontal.
		B[i] = 1;

		int h = maps.length;
		for(int k = i + 1; k < h; k++)
		{
			if(maps[k][j] == 0)
			{
				B[k] = 1;
			} else {
				break;
			}
		}

		for(int k = i - 1; k >= 0; k--)
		{
			if(maps[k][j] == 0)
			{
				B[k] = 1;
			} else {
				break;
			}
		}
	}
	
	private static void NewResult(ArrayList<Point> result, ArrayList<Point> point)
	{
		// Copies the Point references, not new Points.
		result.clear();
		for(Point ipt : point)
		{
			result.add(ipt);
		}
	}
	
	private static void CheckPoint(int[][] maps, ArrayList<Point> result, int i, int j, Point point)
	{
		// Looks for a partner of (i,j) from row i onward in shortest-path mode. On the first match
		// it writes that cell to point. Pairs with earlier-row tiles were already tried in the
		// reverse role.
		for(int k = i; k < maps.length-1; k++)
		{
			for(int n = 1; n < maps[0].length-1; n++) 
			{
				CalculateGame(maps, result, i, j, k, n, true);
				if(!result.isEmpty())
				{
					point.x = k;
					point.y = n;
					return;
				}
			}
		}
	}
	
	public static void CheckMaps(int[][] maps, ArrayList<Point> result, Point first, Point second)
	{
		// Finds the first tile in row-major order that has a partner; result keeps their path.
		// When no pair links, result ends empty. On a board with no tiles, result is left as it
		// was passed in.
		for(int i = 1; i < maps.length - 1; i++)
		{
			for(int j = 1; j < maps[0].length - 1; j++) 
			{
				if(maps[i][j] != 0)
				{
					CheckPoint(maps, result, i, j, second);
					if(!result.isEmpty())
					{
						first.x = i;
						first.y = j;
						return;
					}
				}
			}
		}
	}
	
	public static void ClearAllActor(int[][] maps, ArrayList<Point> result, int i, int j)
	{
		// Appends to result without clearing it: every interior cell with the same value as (i,j),
		// including (i,j) itself. A 0 cell adds nothing.
		int key = maps[i][j];
		if(key == 0)
		{
			return;
		}
		for(int k = 1; k < maps.length - 1; k++)
		{
			for(int n = 1; n < maps[0].length - 1; n++) 
			{
				if(maps[k][n] == key)
				{
					Point point = new Point();
					point.x = k;
					point.y = n;
					result.add(point);
				}
			}
		}
	}
	
	public static void CalculateGame(int[][] maps, ArrayList<Point> result, int i, int j, int k, int n, boolean flag)
	{
		// result stays empty unless the two cells are different, hold the same non-zero value, and
		// can be linked. A clear straight line returns at once. Otherwise columns open to both
		// tiles along their rows are tried as a vertical middle leg, then rows open to both are
		// tried as a horizontal one.
		result.clear();
		
		int h = maps.length;
		int w = maps[0].length;
		
		int x = i;
		int y = j;
		int x1 = k;
		int y1 = n;
		
		if(maps[x][y] != maps[x1][y1])
		{
			result.clear();
			return;
		}
		if(maps[x][y] == 0 || maps[x1][y1] == 0)
		{
			result.clear();
			return;
		}
		if(x == x1 && y == y1)
		{
			result.clear();
			return;
		}
		if(x == x1)
		{
			TotalHor(maps, result, x, y, y1);
			if(!result.isEmpty())
			{
				return;
			}
		}
		if(y == y1)
		{
			TotalVer(maps, result, x, y, x1);
			if(!result.isEmpty())
			{
				return;
			}
		}
		
		ArrayList<Point> point = new ArrayList<Point>();
		int [] A = new int[w];
		Horizontal(maps, A, x, y);
		int [] B = new int[w];
		Horizontal(maps, B, x1, y1);
		// -1 means there is no candidate yet. With flag false the first path found is returned;
		// with flag true the path with the fewest points across both loops is kept.
		int timescount = -1;
		for(int m = 0; m < w; m++)
		{
			if(A[m] == 1 && A[m] == B[m])
			{
				point.clear();
				VecConnect(maps, point, x, y, x1, y1, m);
				if(!point.isEmpty())
				{
					if(flag == false)
					{
						result.clear();
						NewResult(result, point);
						return;
					}
					else
					{
						if(timescount == -1 || timescount > point.size())
						{
							timescount = point.size();
							result.clear();
							NewResult(result, point);
						}
					}
				}
			}
		}
		int [] C = new int[h];
		Vertical(maps, C, x, y);
		int [] D = new int[h];
		Vertical(maps, D, x1, y1);
		for(int m = 0; m < h; m++)
		{
			if(C[m] == 1 && C[m] == D[m])
			{
				point.clear();
				HorConnect(maps, point, x, y, x1, y1, m);
				if(!point.isEmpty())
				{
					if(flag == false)
					{
						result.clear();
						NewResult(result, point);
						return;
					}
					else
					{
						if(timescount == -1 || timescount > point.size())
						{
							timescount = point.size();
							result.clear();
							NewResult(result, point);
						}
					}
				}
			}
		}
	}
	
	// 炸弹
	public static boolean IsBomb(int key)
	{
		if(key == toolbomb)
		{
			return true;
		}
		return false;
	}
	
	// 刷新
	public static boolean IsRefush(int key)
	{
		if(key == toolrefush)
		{
			return true;
		}
		return false;
	}
	
	// 提示
	public static boolean IsPromit(int key)
	{
		if(key == toolfind)
		{
			return true;
		}
		return false;
	}
	
	// 时间
	public static boolean IsTime(int key)
	{
		// Each tool check compares one exact code, so single-tile codes match none of them.
		if(key == tooltime)
		{
			return true;
		}
		return false;
	}
}
