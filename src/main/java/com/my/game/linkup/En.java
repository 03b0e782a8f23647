/*
 * Supplies the English text for every UI label that Language declares, each getter returning a
 * fixed string. Screens call these to fill buttons, mode names and result panels. getWaitString
 * returns null, so any caller that draws it must cope with a null label. The leaderboard label
 * holds a line break, so it shows on two lines.
 */
package com.my.game.linkup;

public class En extends Language{
	
	public String getScoreString(){
		return "SCORE";
	}
	public String getLevelString(){
		return "LEVEL";
	}
	public String getComboString(){
		return "Combo";
	}
	public String getStartString(){
		return "Play";
	}
	
	public String getLeaderBoardString(){
		// The newline splits the label over two lines on the button.
		return "Game\nCenter";
	}
	public String getResumeString(){
		return "Resume";
	}
	public String getNewString() {
		return "New";
	}
	public String getRestartString() {
		return "Retry";
	}

	public String getPauseString() {
		return "Pause";
	}

	public String getMenuString() {
		return "Menu";
	}
	public String getOptionString(){
		return "Option";
	}
	public String getSoundOnString(){
		return "Sound On";
	}
	public String getSoundOffString(){
		return "Sound Off";
	}
	public String getResetString(){
		return "Reset Game";
	}
	public String getSelectLevelString(){
		return "Level Select";
	}
	public String getNewLevelString(){
		return "New levels coming soon!";
	}
	public String getArcadeModeString(){
		return "Arcade Mode";
	}
	public String getClassicsModeString(){
		return "Classics Mode";
	}
	
	public String getChallengeModeString(){
		return "Challenge Mode";
	}
	
	public String getHighScoreString(){
		return "High Score";
	}
	public String getHighLevelString(){
		return "High Level";
	}
	@Override
	public String getWaitString() {
		// No English wait text is given; callers receive null.
		return null;
	}
	@Override
	public String getRestart() {
		return "Replay";
	}
	@Override
	public String getNextLevel() {
		return "next";
	}
	@Override
	public String getSuccess() {
		return "finish";
	}
	@Override
	public String getFail() {
		return "failed";
	}
	@Override
	public String getTimeUsed() {
		return "time used:";
	}
	@Override
	public String getMaxCombo() {
		return "max combo:";
	}
	@Override
	public String getGameOver() {
		return "Game Over";
	}
	@Override
	public String getMaxScore() {
		return "max score:";
	}
	@Override
	public String getCurrentScore() {
		return "current score:";
	}

	@Override
	public String getNewModeString() {
		return "New Mode";
	}
	
	public String getMoreString(){
		return "More Games";
	}
	@Override
	public String getFlashModeString() {
		// The flash-mode label shows as Fade Mode.
		return "Fade Mode";
	}
	
	public String getUltimateModeString(){
		return "Ultimate Mode";
	}

}
