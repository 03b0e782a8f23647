/*
 * Menu button actor: it draws its released or pressed region with a label region centred on top.
 * It positions itself from its list index, centred in portrait or right-aligned in landscape. Its
 * owner handles touches by calling touchDown with menu coordinates and switching setClicked and
 * setRelease. The hit rectangle is kept in xx and yy, apart from the actor position.
 */
package com.my.game.lib.menu;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

class ImageItem extends Image {

	private MenuScreen.MenuItem item ;
	private boolean clicked = false;
	/**
	 * xx and yy are the lower-left corner of the hit rectangle, fxx and fyy the label position,
	 * and offset and offset_y the final drawn position in portrait.
	 */
	public float xx = 0, yy = 0,fxx=0,fyy=0,offset=0,offset_y=0;
	OrthographicCamera camera;
	float res_width = 0, res_height = 0;
	// 菜单离边框空多少
	private float left=50;

	// 初始化当前菜单项和相机
	public ImageItem(MenuScreen.MenuItem item,OrthographicCamera camera) {
		this.item = item;
		this.camera=camera;
	}

	// 获取当前菜单项Id
	public int getId() {
		return item.itemId;
	}

	// 设置当前菜单项被点击图片
	public void setClicked() {
		setDrawable(new TextureRegionDrawable(item.itemRegionClick));
		clicked = true;
	}

	// 设置当前菜单项未被点击图片
	public void setRelease() {
		setDrawable(new TextureRegionDrawable(item.itemRegion));
		clicked = false;
	}

	// 判断是否点击到当前菜单项矩形上
	public boolean touchDown(float x, float y, int pointer) {
		// Edges count as inside; the width and height come from the region size set by the
		// positioning methods.
		if (x >= xx && x <= xx + getWidth() && y <= yy + getHeight() && y >= yy) {
			return true;
		}
		return false;
	}

	// 当前按钮状态
	public boolean isClicked() {
		return clicked;
	}
	@Override
	public void draw (Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Recomputed on every draw so the label stays centred on the region even if the actor has
		// moved.
		fxx=getX()+(res_width-item.itemRegionFont.getRegionWidth())/2;
		fyy=getY()+(res_height-item.itemRegionFont.getRegionHeight())/2;
		batch.draw(item.itemRegionFont,fxx,fyy);
	}
	// 更新坐标及矩形大小
	public void UpdatePos(int index, float gap, float borderTop) {
		res_width = item.itemRegion.getRegionWidth();
		res_height = item.itemRegion.getRegionHeight();

		/*
		 * 这里面这个x不是菜单距左边的距离，而是上级布局窗体camera先平移到轴，根据xy计算了偏移
		 */

		this.setX( camera.position.x - camera.viewportWidth / 2
				+ 480 + index * res_width / 2);
		// Example: index 1, gap 80, borderTop 0 and region height 100 give 800 - 160 - 200 = 440,
		// so lower indexes sit higher.
		this.setY( 800 - borderTop - (index + 1)
				* gap - (index + 1) * res_height);

		
		
		// The x set above is overwritten at the end: the drawn x is this offset, which centres the
		// region within the 480-wide menu, measured from the camera's left edge.
		offset = camera.position.x - camera.viewportWidth / 2 
				+ (480 - res_width) / 2;
		offset_y=this.getY();
		// The hit rectangle instead uses the item's precomputed offset, (menuWidth - region width)
		// / 2, which has no camera term.
		xx = item.itemOffset;
		yy = this.getY();
		fxx=this.getX()+(res_width-item.itemRegionFont.getRegionWidth())/2;
		fyy=this.getY()+(res_height-item.itemRegionFont.getRegionHeight())/2;
		this.setWidth(res_width);
		this.setHeight(res_height);

		setDrawable(new TextureRegionDrawable(item.itemRegion));
		this.setX(offset);
		this.setY(offset_y);
	}
	
	/**
	 * Landscape layout: the same vertical stacking within a 480-high area, with the button 50
	 * units from the right edge of an 800-wide menu.
	 */
	public void UpdatePosLandscape(int index, float gap, float borderTop) {
		res_width = item.itemRegion.getRegionWidth();
		res_height = item.itemRegion.getRegionHeight();

		// 菜单靠右放置，距右边框left
		this.setX(800 - left-res_width);
		this.setY( 480 - borderTop - (index + 1)
		* gap - (index + 1) * res_height);

		// Here the hit rectangle matches the drawn position exactly.
		xx = this.getX();
		yy = this.getY();
		fxx=this.getX()+(res_width-item.itemRegionFont.getRegionWidth())/2;
		fyy=this.getY()+(res_height-item.itemRegionFont.getRegionHeight())/2;
		this.setWidth(res_width);
		this.setHeight(res_height);

		setDrawable(new TextureRegionDrawable(item.itemRegion));
	}
}
