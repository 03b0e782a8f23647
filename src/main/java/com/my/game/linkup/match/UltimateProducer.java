/*
 * Largest board, 7 by 12, with a 30-second clock reset every level; next cycles the tile count
 * from 8 to 30 and back, then reshuffles the map after the clock is reset.
 */
package com.my.game.linkup.match;

import com.my.game.linkup.GameAttribute;

public class UltimateProducer extends MatchProducer {

	public UltimateProducer() {
		
	}
	int subtime=0;
	@Override
	public void init() {
		attribute = new GameAttribute();
		attribute.id=1;
		attribute.row=7;
		attribute.column=12;
		attribute.timeadd=true;
		attribute.orientation=GameAttribute.NORMAL;

		/*表示多余的时间用来分数*/
		attribute.show_score=true;
		attribute.selfupdate=true;
		attribute.single=8;
		attribute.ToolInitAutoAdd();
		attribute.InitTime(30);			
	}
	@Override
	public void debuglevel()
	{
		int single=attribute.single+4+(52-(attribute.single*2))%4/2;
		System.out.print("level: "+attribute.id+" single: "+single+" time: "+attribute.time+"\n");
	}
	
	@Override
	public void next() {
		// RewardScore runs before id and single change, so it sees the finished level's values.
		attribute.RewardScore();
		attribute.id++;
		attribute.single++;
		if(attribute.single>30)
		{
			attribute.single=8;
		}
		attribute.InitTime(30);		
		attribute.MapRandomNormal();
	}
	
}
