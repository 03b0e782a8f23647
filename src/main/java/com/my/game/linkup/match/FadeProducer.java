/*
 * Produces flicker-mode levels on a 5-by-8 board with a fresh 15-second clock each level. next
 * rewards the level, steps the tile count from 4 up to 12 and back, and shortens flicker_time.
 */
package com.my.game.linkup.match;

import com.my.game.linkup.GameAttribute;

public class FadeProducer  extends MatchProducer {

	public FadeProducer() {
		
	}
	
	int time_seed=0;
	int subtime=0;
	
	@Override
	public void init() {
		attribute = new GameAttribute();
		attribute.id=1;
		attribute.row=5;
		attribute.column=8;
		attribute.timeadd=true;
		attribute.orientation=GameAttribute.NORMAL;

		/*表示多余的时间用来分数*/
		attribute.show_score=true;
		attribute.selfupdate=true;
		attribute.single=4;
		attribute.ToolInitNotAutoAdd();
		//闪烁
		attribute.open_flicker=true;
		// Overrides the true set above, so this mode ends init with timeadd off.
		attribute.timeadd=false;
		attribute.InitTime(15);
	}
	
	public void debuglevel()
	{
		int single=attribute.single+4+(52-(attribute.single*2))%4/2;
		System.out.print("level: "+attribute.id+" single: "+single+" time: "+attribute.time+"\n");
	}

	public void next() {
		attribute.open_flicker=true;
		attribute.RewardScore();
		attribute.id++;
		attribute.single++;
		if(attribute.single>12)
		{
			attribute.single=4;
		}
		// Through level 10 each step subtracts id times 0.01, e.g. 0.02 on reaching level 2; from
		// level 11 the value is pinned at 0.1.
		if(attribute.id<=10){
		attribute.flicker_time-=attribute.id*0.01;
		}
		else
		{
			attribute.flicker_time=0.1f;
		}
		attribute.InitTime(15);
	}
	
	

}
