/*
 * Declares every piece of UI text the game shows as an abstract getter, so each language subclass
 * supplies the full set. Callers can switch language by choosing a different subclass. Zh is one
 * such subclass.
 */
package com.my.game.linkup;

public abstract class Language {
	public abstract String getScoreString();
	public abstract String getLevelString();
	public abstract String getComboString();
	public abstract String getStartString();
	public abstract String getResumeString();
	/**
	 * getRestartString and getRestart are separate keys, and a subclass may return different text
	 * for each.
	 */
	public abstract String getRestartString();
	public abstract String getPauseString();
	public abstract String getMenuString();
	public abstract String getOptionString();
	public abstract String getSoundOnString();
	public abstract String getSoundOffString();
	public abstract String getResetString();
	public abstract String getSelectLevelString();
	public abstract String getNewLevelString();
	public abstract String getLeaderBoardString();
	public abstract String getNewString();
	public abstract String getArcadeModeString();
	public abstract String getClassicsModeString();
	public abstract String getChallengeModeString();
	
	public abstract String getHighScoreString();
	public abstract String getHighLevelString();
	public abstract String getWaitString();
	public abstract String getRestart();
	public abstract String getNextLevel();
	public abstract String getSuccess();
	public abstract String getFail();
	public abstract String getTimeUsed();
	public abstract String getMaxCombo();
	
	public abstract String getGameOver();
	public abstract String getMaxScore();
	public abstract String getCurrentScore();
	public abstract String getNewModeString();
	
	public abstract String getMoreString();
	public abstract String getFlashModeString();
	
	public abstract String getUltimateModeString();
	
	
}
