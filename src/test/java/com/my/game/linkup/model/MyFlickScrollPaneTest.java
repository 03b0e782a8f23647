/*
 * Drives MyFlickScrollPane by hand with no touch, so nothing is panning, flinging or dragging and
 * each act settles the scroll at once.
 */
package com.my.game.linkup.model;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.my.game.linkup.HeadlessGame;

import java.util.ArrayList;

import org.junit.Test;

public class MyFlickScrollPaneTest {
	@Test
	public void scrollSettlesOnTheNearestPageWithinTheLastAndReportsPageChanges() {
		HeadlessGame.headless();
		Table table = new Table();
		table.add().width(2900).height(100);
		MyFlickScrollPane scroll = new MyFlickScrollPane(table);
		final ArrayList<Integer> pages = new ArrayList<Integer>();
		scroll.setPageListen(new MyFlickScrollPane.PageChange() {
			@Override
			public void changePage(int page) {
				pages.add(page);
			}
		});
		scroll.setStep(420);
		scroll.setPage(3);
		scroll.setSize(800, 480);
		// validate lays out the 2900-wide content in the 800-wide pane, so setScrollX can reach
		// 2100.
		scroll.validate();

		// 600 / 420 rounds to 1, so the scroll snaps to 420 and page 1 is reported. The next act
		// finds page 1 again and reports nothing.
		scroll.setScrollX(600);
		scroll.act(0.1f);
		assertEquals(420, scroll.getScrollX(), 0f);
		scroll.act(0.1f);
		// 2100 / 420 is 5, which is clamped to the last page, 3, giving 1260. Then 100 / 420
		// rounds to 0, which reports page 0.
		scroll.setScrollX(2100);
		scroll.act(0.1f);
		assertEquals(1260, scroll.getScrollX(), 0f);
		scroll.setScrollX(100);
		scroll.act(0.1f);
		assertEquals(0, scroll.getScrollX(), 0f);
		assertEquals("[1, 3, 0]", pages.toString());
	}
}
