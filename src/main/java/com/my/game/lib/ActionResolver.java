/*
 * Declares the callbacks the shared game code calls on its host platform: ads, exit, leaderboard
 * and share screens, event tracking, score upload, starting a new game and loading music.
 */
package com.my.game.lib;

public interface ActionResolver {
	public void showAd();
	public void hideAd();
	public void exitGame();
	public void showMyList();//显示游戏排行榜
	public void showMyShare();//显示游戏分享
	
	public void newGame(ScreenBase screen);
	public void trackerHighScore();
	//统计游戏
	public void trackerBeginGame();
	public void trackerGameOver();
	public void trackerUploadScore();
	public void trackerLeaderBoard();
	
	public void clearGame();
	
	public void DownloadGame();
	public void uploadScore();
	public void loadMusic();//加载音乐
}
