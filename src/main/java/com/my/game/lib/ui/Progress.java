/*
 * Draws a countdown bar and counts its time down, with a text or m:ss label centred on it. Callers
 * feed frame time to update; every timegap seconds it toggles the flicker flag and moves the
 * accumulated time into init_time (elapsed time). percent is recomputed as allpercent minus
 * init_time, and the listener is told. Rendering scales the fill by percent/allpercent and
 * switches to the alarm fill, with a flickering overlay, once that ratio falls to alarmPercent.
 * SetTime resets the full range, and the static mBitmapFont must be set before any render call.
 */
package com.my.game.lib.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Progress {
	
	/**
	 * Callbacks: timeout when remaining time reaches zero, timeupdate on other steps, changetime
	 * from SetTime with a positive time, and changetext to supply the label shown.
	 */
	public interface GameTimeOut{
		void timeout(int id);
        void timeupdate(int id,float percent);
        void changetime(int id,float allpercent);
        String changetext();
	}
	
	public void SetListen(GameTimeOut timeout){
		mTimeOut=timeout;
	}

	GameTimeOut mTimeOut;

	float x = 0;
	float y = 0;
	float w = 0;
	float h = 0;
	float alarmPercent = 20;
	float percent = 100;
	float allpercent = 100;
	public int id = 0;
	private boolean notimeout=true;
	
	/**
	 * Seconds gathered since the last StepSub; moved into init_time once it reaches timegap.
	 */
	float alltimestep=0;
	float timegap=0.05f;
	
	boolean showYellow=false;
	/**
	 * Separate accumulator that drives only the flicker toggle.
	 */
	float alltime=0;
	
	boolean timeshow=false;
	String showtext="combox";
	/**
	 * Elapsed time; the remaining time is allpercent minus this value.
	 */
	float init_time=0;
	
	NinePatch backNinePatch;

	NinePatch normalNinePatch;
	NinePatch alarmNinePatch;
	NinePatch flickerNinePatch;

	TextureRegion background;

	TextureRegion colorRegion;
	TextureRegion alarmRegion;
	TextureRegion yellowRegion;

	public Progress(int id, NinePatch one, NinePatch two, NinePatch three,
			NinePatch four, float xx, float yy, float ww, float hh, float alarm) {
		this.id = id;
		backNinePatch = one;
		normalNinePatch = two;
		alarmNinePatch = three;
		flickerNinePatch = four;
		x = xx;
		y = yy;
		w = ww;
		h = hh;
		alarmPercent = alarm;
	}

	public Progress(
			TextureRegion one, TextureRegion two,
			TextureRegion three, TextureRegion four, float xx, float yy, float ww,
			float hh, float alarm) {
		background = one;
		colorRegion = two;
		alarmRegion = three;
		yellowRegion = four;
		x = xx;
		y = yy;
		w = ww;
		h = hh;
		alarmPercent = alarm;
	}

	/**
	 * Takes one unit off elapsed time, which gives it back to the bar; clamped at zero so
	 * remaining never exceeds allpercent.
	 */
	public void StepAdd(){
		init_time-=1;
		if(init_time<0)
			init_time=0;
	}
	
	public void SetInit(int time){
		init_time=time;
	}
	
	public void StepAdd(float time){
		init_time-=time;
		if(init_time<0)
			init_time=0;
	}
	
	private void StepSub(float alltime) {
		init_time+=alltime;
		// Example: allpercent 60, init_time 59.97 plus 0.05 gives 60.02, so percent is -0.02,
		// clamped to 0, and timeout fires; it fires again on each later step while nothing resets
		// the time.
		percent = allpercent-init_time;
		if (percent <= 0) {
			percent = 0;
			if(mTimeOut!=null){
				mTimeOut.timeout(id);
				showtext = mTimeOut.changetext();
			}
		}else{
			if(mTimeOut!=null){
				mTimeOut.timeupdate(id, percent);
			}
		}
	}

	public void update(float time) {
		alltime+=time;
		alltimestep+=time;
		// At 60 frames per second (about 0.0167 s each), alltime passes 0.05 after four frames, so
		// the flicker flips about every fourth frame.
		if(alltime>timegap){
			showYellow=!showYellow;
			alltime=0;
		}
        if(alltimestep>=timegap){
        	StepSub(alltimestep);
        	alltimestep=0;
        }
	}

	public void renderNinePatch(SpriteBatch batch) {
		backNinePatch.draw(batch, x, y, w, h);
		// Inner fill width, inset 2 on each side; w 200, percent 30, allpercent 60 gives 200*0.5-4
		// = 96.
		float ww = (w * percent / allpercent - 4);
		if (percent > 0 && ww > 0) {
			// alarmPercent is on a 0–100 scale, so alarm 20 switches at a ratio of 0.2 or below.
			if (percent / allpercent <= alarmPercent / 100) {
				alarmNinePatch.draw(batch, x+2, y+2, ww, h -4);
				if(showYellow){
					flickerNinePatch.draw(batch, x + 2, y + 2, ww, h
							- 4);
				}
			} else {
				normalNinePatch.draw(batch, x + 2, y + 2, ww, h - 4);
			}
		}
	}

	public void renderRegion(SpriteBatch batch) {
		batch.draw(background, x, y, w, h);
		float ww = (w * percent / allpercent - 4);
		if (percent > 0 && ww > 0) {
			if (percent / allpercent <= alarmPercent / 100) {
				batch.draw(alarmRegion, x + 2, y + 2, ww, h - 4);
				if(showYellow){
					batch.draw(yellowRegion, x + 2, y + 2, ww, h - 4);
				}
			} else {
				batch.draw(colorRegion, x + 2, y + 2, ww, h - 4);
			}
		}
	}
	
	public void rendertime(SpriteBatch batch) {
		// Remaining time is cut to whole seconds; 125.7 gives 2 minutes and 5 seconds, shown as
		// 2:05.
		long time=(long) percent;
		long minute=time/60;
		long second=time%60;
		String texttime;
		if(second<10){
			texttime=minute+":0"+second;
		}else{
			texttime=minute+":"+second;
		}
		// Height of a digit, used to centre the text vertically on the bar.
		float hh=new GlyphLayout(mBitmapFont, "0").height;
		mBitmapFont.draw(batch, texttime, x+w/2-40,
				h/2+y + hh / 2);
	}
	
	/**
	 * This method begins and ends the batch itself, so the caller must not already have it open.
	 * The nine-patch constructor leaves background null, which selects renderNinePatch.
	 */
	public void render(SpriteBatch batch) {
		batch.begin();
		if (background == null) {
			renderNinePatch(batch);
		} else {
			renderRegion(batch);
		}
		if (timeshow) {
			rendertime(batch);
		} else {
			rendertext(batch);
		}
		batch.end();
	}

	private void rendertext(SpriteBatch batch) {
		float hh=new GlyphLayout(mBitmapFont, "0").height;
		float textwidth=new GlyphLayout(mBitmapFont, showtext).width;
		mBitmapFont.draw(batch, showtext, x+(w-textwidth)/2,
				h/2+y + hh / 2);
	}

	public void SetTimeShow() {
		timeshow=true;
	}
	
	public void SetShowText(String text){
		showtext=text;
	}
	
	/**
	 * The listener receives the old percent before the reset; clearing init_time and setting both
	 * values to time leaves the bar full.
	 */
	public void SetTime(float time){
		if(mTimeOut!=null&&time>0){
        	mTimeOut.changetime(id, percent);
        }
		if(mTimeOut!=null&&!timeshow){
			showtext = mTimeOut.changetext();
		}
		init_time=0;
		percent = time;
		allpercent = time;
	}
	
	/**
	 * Shared by every instance; render reads it directly.
	 */
	public static BitmapFont mBitmapFont;
	
}
