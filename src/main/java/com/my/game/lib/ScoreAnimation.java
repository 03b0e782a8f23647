/*
 * Eases a displayed score toward a target: each update moves it by an eighth of the remaining gap,
 * at least 1, without overshooting, and drops straight to a lower target.
 */
package com.my.game.lib;

public class ScoreAnimation {
	int prevscore=0;
	int step=1;
	public int GetScore()
	{
		return prevscore;
	}
	public void update(int lastscore)
	{
    	if (prevscore<lastscore) {
    		// Example: from 0 toward 100 the step is 12, giving 12; the gap is then 88, the step
    		// 11, giving 23.
    		step=(lastscore-prevscore)/8;
    		if (step<=0) {
    			step = 1;
			}
			if (prevscore+step<lastscore) {
				prevscore+=step;
			}
			else {
				prevscore=lastscore;
			}
			
		}
    	else {
			prevscore = lastscore;
		}
	}
}
