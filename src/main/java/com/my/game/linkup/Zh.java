/*
 * Supplies the Chinese text for every Language getter, with each method returning a fixed string
 * literal. Callers that hold a Language reference get these strings when this subclass is chosen.
 */
package com.my.game.linkup;

public class Zh extends Language {

	@Override
	public String getScoreString() {
		return "分数";
	}

	@Override
	public String getLevelString() {
		return "等级";
	}

	@Override
	public String getComboString() {
		return "连击";
	}

	@Override
	public String getStartString() {
		return "开始游戏";
	}

	@Override
	public String getResumeString() {
		return "继续游戏";
	}

	@Override
	public String getRestartString() {
		return "重新开始";
	}

	@Override
	public String getPauseString() {
		return null;
	}

	@Override
	public String getMenuString() {
		return "主菜单";
	}

	@Override
	public String getOptionString() {
		// The two spaces inside this literal are part of the returned text.
		return "选  项";
	}

	@Override
	public String getSoundOnString() {
		return "声音打开";
	}

	@Override
	public String getSoundOffString() {
		return "声音关闭";
	}

	@Override
	public String getResetString() {
		return "重置游戏";
	}

	@Override
	public String getSelectLevelString() {
		return "选择关卡";
	}

	@Override
	public String getNewLevelString() {
		return "即将上线";
	}

	@Override
	public String getLeaderBoardString() {
		return "排行榜";
	}

	@Override
	public String getNewString() {
		return "新游戏";
	}

	@Override
	public String getArcadeModeString() {
		return "休闲模式";
	}

	@Override
	public String getClassicsModeString() {
		return "经典模式";
	}

	@Override
	public String getChallengeModeString() {
		return "挑战模式";
	}

	@Override
	public String getHighScoreString() {
		return "最高分";
	}

	@Override
	public String getHighLevelString() {
		return "最高级";
	}

	@Override
	public String getWaitString() {
		return null;
	}

	@Override
	public String getRestart() {
		return "重玩";
	}

	@Override
	public String getNextLevel() {
		return "下一关";
	}

	@Override
	public String getSuccess() {
		return "挑战成功";
	}

	@Override
	public String getFail() {
		return "挑战失败";
	}

	@Override
	public String getTimeUsed() {
		// This label and the other three score and combo labels end with a colon, unlike the rest.
		return "完成时间:";
	}

	@Override
	public String getMaxCombo() {
		return "最大连击:";
	}

	@Override
	public String getGameOver() {
		return "游戏结束";
	}

	@Override
	public String getMaxScore() {
		return "最大分数:";
	}

	@Override
	public String getCurrentScore() {
		return "当前分数:";
	}

	@Override
	public String getNewModeString() {
		return "新模式";
	}

	@Override
	public String getMoreString() {
		return "更多游戏";
	}

	@Override
	public String getFlashModeString() {
		return "闪烁模式";
	}

	@Override
	public String getUltimateModeString() {
		return "终极模式";
	}

}
