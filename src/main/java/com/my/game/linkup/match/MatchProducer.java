/*
 * Default producer on a 6-by-10 board: init builds the GameAttribute with InitTime(0), and next
 * rewards the finished level, advances id and cycles the tile count from 6 to 18. FadeProducer and
 * UltimateProducer inherit get() and replace the protected attribute in their own init.
 */
package com.my.game.linkup.match;

import com.my.game.linkup.GameAttribute;

import java.util.Random;

public class MatchProducer  implements Producer {
	protected GameAttribute attribute;

	private Random mRandom=new Random();	
	float score=0.0f;
	public MatchProducer() {
	}
	@Override
	public void init() {
		attribute = new GameAttribute();
		attribute.id=1;
		attribute.row=6;
		attribute.column=10;
		attribute.timeadd=true;
		attribute.orientation=GameAttribute.NORMAL;

		/*表示多余的时间用来分数*/
		attribute.show_score=true;
		attribute.selfupdate=true;
		attribute.single=6;
		attribute.ToolInitAutoAdd();
		attribute.InitTime(0);		
	}
	
	public void debuglevel()
	{
		// For single 6 this prints 6+4+(40%4)/2 = 10; for 7 it prints 7+4+(38%4)/2 = 12.
		int single=attribute.single+4+(52-(attribute.single*2))%4/2;
		System.out.print("level: "+attribute.id+" single: "+single+" time: "+attribute.time+"\n");
	}

	int subtime=0;
	public void next() {
		attribute.RewardScore();
		attribute.id++;
		attribute.single++;
		if(attribute.single>18)
		{
			attribute.single=6;
		}

		attribute.InitTime(0);
	}

	@Override
	public GameAttribute get() {
		return attribute;
	}

}
