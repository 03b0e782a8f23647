package com.my.game.linkup.model;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

/**
 * Pager: a flick scroll pane whose scroll settles on a page boundary, step apart, once a drag or
 * fling ends. The listener hears each change of page.
 */
public class MyFlickScrollPane extends ScrollPane {
	public interface PageChange {
		void changePage(int page);
	}

	private PageChange pageListen;
	private float step;
	private int lastPage;
	private int page = 0;

	public MyFlickScrollPane(Actor widget) {
		super(widget);
	}

	public void setStep(float step) {
		this.step = step;
	}

	/**
	 * Index of the last page, so the scroll stays within 0..lastPage * step.
	 */
	public void setPage(int lastPage) {
		this.lastPage = lastPage;
	}

	public void setPageListen(PageChange listen) {
		pageListen = listen;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isPanning() || isFlinging() || isDragging())
			return;
		int nearest = MathUtils.clamp(Math.round(getScrollX() / step), 0, lastPage);
		setScrollX(nearest * step);
		if (nearest != page) {
			page = nearest;
			pageListen.changePage(page);
		}
	}
}
