/*
 * Checks how each mode's producer carries its one GameAttribute into the next round: level id,
 * single, time and score.
 */
package com.my.game.linkup.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.my.game.linkup.GameAttribute;

import org.junit.Test;

public class ProducerTest {
	@Test
	public void matchNextRaisesTheLevelAddsTheTimeBonusAndCyclesSingles() {
		MatchProducer producer = new MatchProducer();
		producer.init();
		GameAttribute attribute = producer.get();
		assertEquals(60, attribute.time);
		attribute.time = 25;
		// With 25 seconds left, the score gains 250. The next round has id 2, single 7 and the
		// full 60 seconds again.
		producer.next();
		assertEquals(250, attribute.score);
		assertEquals(2, attribute.id);
		assertEquals(7, attribute.single);
		assertEquals(60, attribute.time);
		attribute.single = 18;
		// single wraps from 18 back to 6.
		producer.next();
		assertEquals(6, attribute.single);
	}

	@Test
	public void challengeNextCarriesTheTimeOverWithFiveMoreUpToTheCap() {
		ChallengeProducer producer = new ChallengeProducer();
		producer.init();
		GameAttribute attribute = producer.get();
		assertEquals(108, attribute.time);
		attribute.time = 40;
		// Challenge mode carries the 40 seconds left into the next round plus 5 more, and scores
		// 400 for them. single is drawn from 6 to 20.
		producer.next();
		assertEquals(45, attribute.time);
		assertEquals(400, attribute.score);
		assertTrue(attribute.single >= 6 && attribute.single <= 20);
		attribute.time = 105;
		// 105 plus 5 would be 110, so the time stops at the cap of 108.
		producer.next();
		assertEquals(108, attribute.time);
	}

	@Test
	public void fadeNextShortensTheFlickerAndResetsTheTime() {
		FadeProducer producer = new FadeProducer();
		producer.init();
		GameAttribute attribute = producer.get();
		assertTrue(attribute.open_flicker);
		assertEquals(72, attribute.time);
		// The second round of fade mode has id 2, single 5, a shorter flicker_time of 0.18 and 73
		// seconds.
		producer.next();
		assertEquals(2, attribute.id);
		assertEquals(5, attribute.single);
		assertEquals(0.18f, attribute.flicker_time, 0.0001f);
		assertEquals(73, attribute.time);
		attribute.single = 12;
		attribute.id = 10;
		// From single 12 and id 10, next wraps single to 4 and gives a flicker_time of 0.1.
		producer.next();
		assertEquals(4, attribute.single);
		assertEquals(0.1f, attribute.flicker_time, 0f);
	}

	@Test
	public void ultimateNextResetsTheTimeAndPicksALayout() {
		UltimateProducer producer = new UltimateProducer();
		producer.init();
		GameAttribute attribute = producer.get();
		assertEquals(114, attribute.time);
		attribute.single = 30;
		// From single 30, next gives id 2 and single 8, keeps 114 seconds and picks an orientation
		// from NORMAL through SURROUND.
		producer.next();
		assertEquals(2, attribute.id);
		assertEquals(8, attribute.single);
		assertEquals(114, attribute.time);
		assertTrue(attribute.orientation >= GameAttribute.NORMAL && attribute.orientation <= GameAttribute.SURROUND);
	}
}
