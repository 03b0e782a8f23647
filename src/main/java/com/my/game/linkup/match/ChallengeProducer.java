/*
 * Produces challenge-mode level settings on a 6-by-10 board. init builds one GameAttribute with a
 * 108-second clock. Each next call rewards the finished level, picks a random tile count and map,
 * and adds time up to that clock.
 */
package com.my.game.linkup.match;

import com.my.game.linkup.GameAttribute;

import java.util.Random;

public class ChallengeProducer implements Producer {
	private GameAttribute attribute;

	private Random mRandom=new Random();	
	float score=0.0f;
	public ChallengeProducer() {
	}
	@Override
	public void init() {
		attribute = new GameAttribute();
		attribute.id=1;
		attribute.row=6;
		attribute.column=10;
		attribute.timeadd=true;
		attribute.orientation=GameAttribute.NORMAL;
		attribute.time=cTime;
		attribute.all_time=cTime;

		/*表示多余的时间用来分数*/
		attribute.show_score=true;
		attribute.selfupdate=true;
		attribute.single=6;
		attribute.ToolInitAutoAdd();
	}

	final  private int cTime=108;
	public void debuglevel()
	{
		int single=attribute.single+4+(52-(attribute.single*2))%4/2;
		System.out.print("level: "+attribute.id+" single: "+single+" time: "+attribute.time+"\n");
	}
	int subtime=0;
	@Override
	public void next() {
		attribute.RewardScore();
		attribute.id++;
		// nextInt(15) yields 0 to 14, so after adding 6 the count lies between 6 and 20.
		attribute.single=mRandom.nextInt(15);
		attribute.single+=6;
		attribute.MapRandom();
		// Adds five seconds without exceeding cTime: at 105 the sum 110 reaches the cap, so time
		// becomes 108; at 50 it becomes 55.
		if(attribute.time+5>=cTime)
		{
			attribute.time=cTime;
		}
		else
		{
			attribute.time+=5;
		}
	}

	@Override
	public GameAttribute get() {
		return attribute;
	}

}
