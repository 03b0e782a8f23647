/*
 * Maps game events from WorldRender to sound effects held in Assets; several events are left
 * silent.
 */
package com.my.game.linkup.world;

import com.my.game.linkup.Assets;
import com.my.game.linkup.lib.GameLib;

public class GameSound implements WorldRender.GameSoundListen {

	@Override
	public void click_icon() {
		/* Item click sound */
		Assets.playSound(Assets.mSelectSound);
	}
	@Override
	public void click_bomb(boolean flag) {
		// True starts the timer sound looping; false stops it, so each true call needs a matching
		// false.
		if(flag){
			Assets.playSoundLoop(Assets.mTimerSound);
		}else{
			Assets.mTimerSound.stop();
		}
	}
	@Override
	public void click_refush() {
	}

	@Override
	public void click_promit() {
	}

	@Override
	public void refush_sound() {
		// Plays only when GameLib.change_flag is set and then clears it, so one flag set yields
		// one play however often this is called.
		if (GameLib.change_flag) {
			Assets.playSound(Assets.mRefushSound);
			GameLib.change_flag = false;
		}
	}

	@Override
	public void background_sound() {

	}

	@Override
	public void begin_sound() {
		Assets.playSound(Assets.mBeginSound);
	}

	@Override
	public void timeout_sound() {
	}

	@Override
	public void gameover_sound() {

	}

	@Override
	public void gameok_sound() {
		Assets.playSound(Assets.mYesSound);
	}

	@Override
	public void select_error() {
		Assets.playSound(Assets.mSelectErrorSound);
	}

	@Override
	public void bomb_sound() {
		Assets.playSound(Assets.mBombSound);
	}

	@Override
	public void remove_sound() {
		 Assets.playSound(Assets.mRemoveSound);
	}
}
