/*
 * Holds one level's settings and running state: grid size, starting and total time, tool counts,
 * icon flicker, board orientation, score and star thresholds. InitTime and update derive the time
 * budget from the grid size, tools and flicker. The tool-use counters are backed up so
 * RecoveryTimes can restore them. RewardTime and RewardDouble map a combo count to bonus time and
 * a score multiplier. GetStar compares time used against the two thresholds set by update.
 */
package com.my.game.linkup;

import java.util.Random;

public class GameAttribute {
	public static final int STATE_LOCK = 1;// 锁住
	public static final int STATE_UNLOCK = 2;// 未完成

	public static final int STATE_FINISH = 3;// 完成

	public static final int MAX_COMBO = 32;// 最大连击

	public static final int COMBO1 = 1 ;
	public static final int COMBO2 = 2;
	public static final int COMBO3 = 3;
	public static final int COMBO4 = 4;
	public static final int COMBO5 = 5;

	public static final int COMBO6 = 6;

	public static final int COMBO10 = 10;

	public static final int COMBO15 = 15;

	public static final int COMBO20 = 20;

	public static final int COMBO25 = 25;

	public static final int COMBO30 = 30;

	public static final int COMBO35 = 35;

	public static final int COMBO40 = 40;

	public static final int COMBO45 = 45;

	public static final int COMBO50 = 50;

	public static final float FADE_TIME = 10;		// 天色变白需要周期时间

	/**
	 * Cell-count bounds, compared with row*column in ToolInitAutoAdd.
	 */
	public static int SMALL_MAP = 50;
	public static int MEDIUM_MAP = 60;
	public static int LARGE_MAP = 70;
	
	/**
	 * Orientation codes run from NORMAL 0 to SURROUND 10; LAST is one past the largest and serves
	 * as the random bound.
	 */
	public static final int TOP = 2;

	public static final int RIGHT = 3;

	public static final int BOTTOM = 4;

	public static final int LEFT = 1;

	public static final int TOP_BOTTOM = 5;

	public static final int TOP_BOTTOM_CENTER = 6;

	public static final int LEFT_RIGHT = 7;

	public static final int LEFT_RIGHT_CENTER = 8;

	public static final int CENTER = 9;

	/**
	 * 环形
	 */
	public static final int SURROUND = 10;
	/** 无 */
	public static final int NORMAL = 0;
	
	public static final int LAST=11;
	
	public int lock = STATE_LOCK;// 是否锁住

	public int row = 4;// 行
	public int column = 4;// 列
	public int id = 1;// 关卡id

	public boolean timeadd = false;

	public boolean show_score = false;

	public int time = 0;// 初始时间
	public int all_time = 0;

	public int orientation = NORMAL;// 方向

	public boolean open_flicker = false;// 是否开启图标闪烁

	public float flicker_time = 0.2f;// 闪烁间隔

	public int flicker_probability = 1;// 闪烁概率

	public int flicker_probability_all = 2;

	public float all_flicker_time = 0;
	
	Random mFlickerRandom = new Random();

	/**
	 * 道具
	 */
	public int bomb = 1;

	public int find = 1;

	public int refush = 1;
	
	public int timetool=1;

	/**
	 * 本关得分
	 */
	public int score = 0;

	private int base_score = 10;

	public int star_best_time = 1;

	public int current_max_combo = 0;

	public int star_number = 0;

	public int star_better_time = 1;
	
	/**
	 * 工具使用次数
	 */

	public int bomb_times = 1;

	public int find_times = 1;

	public int refush_times = 1;

	public int old_bomb_times = 1;

	public int old_find_times = 1;

	public int old_refush_times = 1;
	
	public int single=0;
	
	public boolean selfupdate=false;
	
	/**
	 * Gives bonus time only when timeadd is set; a combo below 1 gives 0. Example: combo 12 falls
	 * in 10–19 and gives 1.5.
	 */
	public float RewardTime(int combo) {
		float reward = 0;
		if (timeadd) {
			if (combo >= COMBO1 && combo < COMBO6) {
				reward = 1f;
			} else if (combo >= COMBO6 && combo < COMBO10) {
				reward = 1.3f;
			} else if (combo >= COMBO10 && combo < COMBO20) {
				reward = 1.5f;
			} else if (combo >= COMBO20 && combo < COMBO30) {
				reward = 1.8f;
			} else if (combo >= COMBO30) {
				reward = 2f;
			}
		}

		return reward;
	}

	/**
	 * Combos 1 to 4 double the multiplier each step; from 5 it climbs in bands. Combo 7 gives 32,
	 * and 0 or less gives 1.
	 */
	public static int RewardDouble(int combo) {
		if (combo == COMBO1) {
			return 2;
		} else if (combo == COMBO2) {
			return 4;
		} else if (combo == COMBO3) {
			return 8;
		} else if (combo == COMBO4) {
			return 16;
		} else if (combo >= COMBO5 && combo < COMBO10) {
			return 32;
		} else if (combo >= COMBO10 && combo < COMBO20) {
			return 64;
		} else if (combo >= COMBO20 && combo < COMBO30) {
			return 128;
		} else if (combo >= COMBO30) {
			return 256;
		}
		return 1;
	}

	public int BaseScore() {
		return id * base_score;
	}

	/**
	 * Adds remaining time times id*10; id 3 with 20 left adds 600.
	 */
	public void RewardScore() {
		score += time * BaseScore();
	}

	public void ReStart() {
	}

	/**
	 * Subtracts from the current value, so repeated calls keep lowering it; id 5 takes 0.2 down to
	 * 0.15 once, and ids above 10 fix it at 0.1.
	 */
	public void RefushFlickerTime() {
		if (id <= 10) {
			flicker_time -= (id * 0.01f);
		} else {
			flicker_time = 0.1f;
		}
	}

	/**
	 * With the defaults, nextInt(2)+1 equals 1 half the time. A hit writes a random row into p.x
	 * and a random column into p.y and returns true.
	 */
	public boolean updateFlicker(float time, Point p) {
		boolean more=false;
		if (open_flicker) {
			all_flicker_time += time;
			if (all_flicker_time >= flicker_time) {
				all_flicker_time = 0;
				int temp = mFlickerRandom.nextInt(flicker_probability_all);
				temp++;
				if (temp == flicker_probability) {
					// 随机生成
					p.x = mFlickerRandom.nextInt(row);
					p.y = mFlickerRandom.nextInt(column);
					more=true;
				}
			}
		}
		return more;
	}

	/**
	 * nextInt(22) yields 0–21; 11 through 21 become NORMAL, so NORMAL comes up 12 times in 22.
	 */
	public void MapRandomNormal() {
		orientation = mFlickerRandom.nextInt(22);
		if (orientation >= LAST) {
			orientation = NORMAL;
		}
	}

	public void MapRandom(){
		// Picks one of the eleven codes 0–10 evenly.
		orientation=mFlickerRandom.nextInt(LAST);
		if(orientation>=LAST){
			orientation=NORMAL;
		}
	}
	
	public int GetState() {
		return lock;
	}

	/**
	 * Sets each of the four tool counts to 1 or 2.
	 */
	public void ToolRandom(Random mRandom){
		bomb=mRandom.nextInt(2);
		bomb++;
		refush=mRandom.nextInt(2);
		refush++;
		find=mRandom.nextInt(2);
		find++;
		timetool=mRandom.nextInt(2);
		timetool++;
	}
	
	/**
	 * Example: 6x8 = 48 cells gives 1 use each, 8x8 = 64 gives 2, and 9x8 = 72 gives 3; 70 cells
	 * still counts as medium.
	 */
	public void ToolInitAutoAdd() {
		int times = 1;
		if (row * column< MEDIUM_MAP) {
			times = 1;
		} else if (row * column <= LARGE_MAP&&row * column >= MEDIUM_MAP) {
			times = 2;
		} else if (row * column > LARGE_MAP) {
			times = 3;
		}
		bomb_times = times;
		find_times = times;
		refush_times = times;

		BackupTimes();
	}

	/**
	 * Doubles and takes one off the size-based count: 1 becomes 1, 2 becomes 3, 3 becomes 5. It
	 * backs up the new values again.
	 */
	public void ToolInitNotAutoAdd() {
		ToolInitAutoAdd();
		bomb_times*=2;
		find_times*=2;
		refush_times*=2;
		bomb_times--;
		find_times--;
		refush_times--;
		BackupTimes();
	}

	public void BackupTimes() {
		old_bomb_times = bomb_times;
		old_find_times = find_times;
		old_refush_times = refush_times;
	}

	public void RecoveryTimes() {
		bomb_times = old_bomb_times;
		find_times = old_find_times;
		refush_times = old_refush_times;
	}

	private int GetSingleTime() {
		return single+bomb + find + refush;
	}

	/**
	 * Example: timeadd false, 6x6 grid, tools 1+1+1 with single 0, flicker on, hard_time 5 gives
	 * 36+3+10+5 = 54. The total is also stored in all_time.
	 */
	public int InitTime(int hard_time) {
		if (timeadd) {
			time = row * column;
			if (open_flicker) {
				time += 10;
			}
		} else {
			time = row * column;
			time += GetSingleTime();
			if (open_flicker) {
				time += 10;
			}
		}
		time+=hard_time;
		all_time = time;
		return time;
	}

	public int GetTime(){
		return row*column-16+22+GetSingleTime();
	}

	public int GetTime2(){
		return 46+GetSingleTime();
	}
	
	public int timed() {
		return all_time - time;
	}

	/**
	 * With selfupdate set, it keeps the stored total. Otherwise it rebuilds the time and
	 * thresholds: time 54 gives a better time of 54 - int(16.2) = 38, and a 6x6 grid with three
	 * tools gives a best time of 18+3 = 21.
	 */
	public int update(){
		if(selfupdate){
			return all_time;
		}else{
			InitTime(0);
			star_best_time = ((row * column) / 2) + GetSingleTime();
			star_better_time = time - (int) (time * 0.3f);
			all_time = time;
			RecoveryTimes();
			ToolInitNotAutoAdd();
			return time;
		}
	}
	
	public int FinishTime() {
		return all_time - time;
	}

	/**
	 * Returns this so the call can be chained when building a level.
	 */
	public GameAttribute id(int i) {
		id = i;
		return this;
	}

	public int GetStars(){
		return star_number;
	}
	
	/**
	 * One star always, plus one for each threshold met. Time used 20 against better 38 and best 21
	 * gives 3.
	 */
	public int GetStar() {

		star_number = 1;
		if (FinishTime() <= star_better_time) {
			star_number += 1;
		}

		if (FinishTime() <= star_best_time) {
			star_number += 1;
		}

		return star_number;
	}
}
