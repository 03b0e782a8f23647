/*
 * Checks GameAttribute's arithmetic without running the game: time and score rewards by combo,
 * starting time by board size, star thresholds and tool counts by board size.
 */
package com.my.game.linkup;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GameAttributeTest {
	@Test
	public void rewardsFollowTheComboBands() {
		GameAttribute attribute = new GameAttribute();
		// While timeadd is false, RewardTime gives nothing even for a combo of 12. Once it is set,
		// the expected values pin each side of the combo edges at 5/6 and 19/20, and reach 2 at
		// 40.
		assertEquals(0f, attribute.RewardTime(12), 0f);
		attribute.timeadd = true;
		assertEquals(0f, attribute.RewardTime(0), 0f);
		assertEquals(1f, attribute.RewardTime(5), 0f);
		assertEquals(1.3f, attribute.RewardTime(6), 0f);
		assertEquals(1.5f, attribute.RewardTime(19), 0f);
		assertEquals(1.8f, attribute.RewardTime(20), 0f);
		assertEquals(2f, attribute.RewardTime(40), 0f);

		// RewardDouble is pinned at 0, 1 and 4, then on each side of the edges at 9/10 and 29/30,
		// where the multiplier jumps from 32 to 64 and from 128 to 256.
		assertEquals(1, GameAttribute.RewardDouble(0));
		assertEquals(2, GameAttribute.RewardDouble(1));
		assertEquals(16, GameAttribute.RewardDouble(4));
		assertEquals(32, GameAttribute.RewardDouble(9));
		assertEquals(64, GameAttribute.RewardDouble(10));
		assertEquals(128, GameAttribute.RewardDouble(29));
		assertEquals(256, GameAttribute.RewardDouble(30));

		attribute.id = 5;
		attribute.time = 30;
		attribute.RewardScore();
		// Id 5 with 30 seconds left is expected to score 1500.
		assertEquals(1500, attribute.score);
	}

	@Test
	public void timeCountsCellsToolsFlickerAndHardness() {
		GameAttribute attribute = new GameAttribute();
		attribute.row = 6;
		attribute.column = 8;
		// A 6x8 board has 48 cells. With 5 passed in, InitTime gives 56 seconds, and 53 once
		// timeadd is set. With open_flicker also set and 0 passed in, it gives 58, and all_time
		// holds that same value afterwards.
		assertEquals(56, attribute.InitTime(5));
		attribute.timeadd = true;
		assertEquals(53, attribute.InitTime(5));
		attribute.open_flicker = true;
		assertEquals(58, attribute.InitTime(0));
		assertEquals(58, attribute.all_time);
	}

	@Test
	public void updateSetsStarThresholdsAndStarsFollowTheTimeUsed() {
		GameAttribute attribute = new GameAttribute();
		attribute.row = 6;
		attribute.column = 8;
		// On the same board, update gives 51 seconds and star thresholds of 27 and 36. Since time
		// holds the seconds left, all_time - time is the time used: 27 used earns 3 stars, 36
		// earns 2 and 37 drops to 1, and GetStars also gives 1 here.
		assertEquals(51, attribute.update());
		assertEquals(27, attribute.star_best_time);
		assertEquals(36, attribute.star_better_time);
		attribute.time = attribute.all_time - 27;
		assertEquals(3, attribute.GetStar());
		attribute.time = attribute.all_time - 36;
		assertEquals(2, attribute.GetStar());
		attribute.time = attribute.all_time - 37;
		assertEquals(1, attribute.GetStar());
		assertEquals(1, attribute.GetStars());

		// With selfupdate set, update returns the all_time already set (99) rather than the 51
		// that the board gives.
		attribute.selfupdate = true;
		attribute.all_time = 99;
		assertEquals(99, attribute.update());
	}

	@Test
	public void toolUsesGrowWithTheBoard() {
		GameAttribute attribute = new GameAttribute();
		// Each row holds the board's rows, its columns, the expected bomb_times, and the expected
		// find and old_refush times. The 49 cells of 7x7 give 1 and 1, the 60 cells of 6x10 give 2
		// and 3, and the 84 cells of 7x12 give 3 and 5.
		int[][] sizes = { { 7, 7, 1, 1 }, { 6, 10, 2, 3 }, { 7, 12, 3, 5 } };
		for (int[] size : sizes) {
			attribute.row = size[0];
			attribute.column = size[1];
			attribute.ToolInitAutoAdd();
			assertEquals(size[2], attribute.bomb_times);
			attribute.ToolInitNotAutoAdd();
			assertEquals(size[3], attribute.find_times);
			assertEquals(size[3], attribute.old_refush_times);
		}
	}
}
