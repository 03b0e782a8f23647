/*
 * Menu screen that shows registered items as stacked ImageItem buttons on a scene2d Stage with a
 * fixed logical size: 480x800 in portrait, 800x480 in landscape. Callers add items with AddItem,
 * set a MenuItemClick listener, then call updateStage to build the buttons. Each update tracks
 * press and release itself and reports a release over the same pressed button to the listener.
 * render draws an optional full-screen mask with a pixel camera, then the stage through the menu
 * camera.
 */
package com.my.game.lib.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.VertexAttributes.Usage;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.my.game.lib.GameBase;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.my.game.lib.ScreenBase;

import java.util.ArrayList;

public class MenuScreen extends ScreenBase implements OnActionCompleted{
	/**
	 * Values for MenuItem.itemState; new items start released.
	 */
	private static final int MENU_ITEM_CLICK = 0x01;
	private static final int MENU_ITEM_RELEASE = 0x02;
	
	private Mesh mesh=null;
	/**
	 * When masking is on and this is set, render stretches it over the whole window; when it is
	 * null, render skips the mask.
	 */
	public static TextureRegion  mengbanRegion=null;
	public static TextureRegion  changeRegion=null;
	
	private BitmapFont itemFont;// 菜单项文字大小
	// 按菜单逻辑尺寸，默认为竖屏
	private int menuWidth = 480;
	private int menuHeight = 800;

		// 上下边框空多少
    protected float borderTop = 0, borderBottom = 0;
		// 菜单左右边框空多少
	private float borderRight = 0, borderLeft = 0;

	// 点击事件监听器
	private MenuItemClick itemClick;
	/**
	 * update and completed call this listener directly, so set it before the menu receives
	 * touches.
	 */
	public void SetClickListen(MenuItemClick c)
	{
		itemClick=c;
	}

	// 菜单项列表(显示的和隐藏的放一个列表)
	
	protected ArrayList<MenuItem> mItemList = new ArrayList<MenuItem>();

		// 是否遮住背景，默认为真
		private boolean mIsBackgroundMask = true;
	
		// 横屏为false，其它为true
		private boolean orientation = true;

	/**
	 * Reused vector that holds the last pointer position, unprojected into menu coordinates.
	 */
	protected Vector3 touchPoint = new Vector3();
	/**
	 * Touch state from the previous update, used to detect the frame in which the pointer lifts.
	 */
	private boolean wasTouched = false;

 	// 游戏对象创建,初始化相关对象
	public MenuScreen(GameBase game, boolean or) {
		super(game);
		
		orientation = or;
		if (orientation) {
			menuWidth = 480;
			menuHeight = 800;
		} else {
			menuHeight = 480;
			menuWidth = 800;
		}
    	screenGame=game;
		// Camera sized to the window in pixels, with its origin at the bottom-left corner; only
		// the background mask uses it.
		mCamera_all_screen = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		mCamera_all_screen.position.set(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2, 0);
		mCamera_all_screen.update();
		mCamera = CameraHelper.createCamera(true, menuWidth, menuHeight);
		mSpriteBatch = new SpriteBatch();
		mStage = new Stage(new StretchViewport(mCamera.viewportWidth, mCamera.viewportHeight));
		
		// The stage gets the menu camera, so drawing and touch unprojection share one coordinate
		// space.
		mStage.getViewport().setCamera(mCamera);
		InitMengban();
	}
 	   protected OrthographicCamera mCamera_all_screen;
	    
	    /*
	     *  游戏组件
	     */
	    protected OrthographicCamera mCamera;
		protected SpriteBatch mSpriteBatch;
		protected Stage mStage;
		protected GameBase screenGame;


	public interface MenuItemClick {
		// 菜单项被点击回调函数
		public void OnMenuItemClick(int id);
		public void PlayClickSound();
	}

	// 非遮住背景，默认为遮住
	public void NotMaskBackground() {
		mIsBackgroundMask = false;
	}

	// 设置上下边框空多大
	public void setBT(float b, float t) {
		borderTop = b;
		borderBottom = t;
	}

	// 设置viewport为横屏，否则使用默认值为竖屏
	public void setOrientation() {
		// Switches to the constructor's landscape size and a camera to match.
		orientation = false;
		menuHeight = 480;
		menuWidth = 800;
		// The new camera reaches the stage because updateStage and render both assign mCamera to
		// its viewport again.
		mCamera = CameraHelper.createCamera(true, menuWidth, menuHeight);
	}

	// 动态设置某项显示状态
	public void hideItem(int id) {
		// Every item with a matching id is affected. Only the rectangles are recomputed, so the
		// buttons on screen change only after updateStage runs again.
		for (MenuItem menuItem : mItemList) {
			if (menuItem.itemId == id) {
				menuItem.itemShow = false;
			}
		}
		updateRegionPosition();
	}

	// 动态设置某项显示状态
	public void showItem(int id) {
		for (MenuItem menuItem : mItemList) {
			if (menuItem.itemId == id) {
				menuItem.itemShow = true;
			}
		}
		updateRegionPosition();
	}

	// 更新各显示菜单项的矩形和偏移
	public void updateRegionPosition() {
		int btnNum = 0;
		for (MenuItem menuItem : mItemList) {
			if (menuItem.itemShow) {
				btnNum++;
			}
		}
		float btnFrameHeight = menuHeight - borderTop - borderBottom;
		float btnHeight = btnFrameHeight / btnNum;
		float btnHoffset = (btnFrameHeight / btnNum - 70) / 2;
		int index = 0;
		for (MenuItem menuItem : mItemList) {
			if (menuItem.itemShow) {
				menuItem.itemRect.y = borderBottom + (btnNum -index - 1) * btnHeight + btnHoffset;
				menuItem.itemRect.width=menuItem.itemRegion.getRegionWidth();
				menuItem.itemRect.height=menuItem.itemRegion.getRegionHeight();
				menuItem.itemOffset = (menuWidth-menuItem.itemRegion.getRegionWidth())/2;
				index++;
			}
		}
	}
	
	//name 菜单名字
	//id 菜单的唯一id
	//regionClick 点击按钮出现的图片
	//regionRelease 按钮默认图片，未点击状态
	public void AddItem(String name, int id, TextureRegion regionClick,
			TextureRegion regionRelease,TextureRegion font) {
		// Items are appended in call order, which is also the top-to-bottom display order; ids are
		// not checked for duplicates.
		MenuItem item = new MenuItem();
		item.itemText = name;
		item.itemId = id;

		item.itemRegion = regionRelease;
		item.itemRegionClick = regionClick;
		item.itemRegionFont=font;
		mItemList.add(item);
	}

	// 初始化布局
	public void updateStage(boolean sound) {
		updateRegionPosition();
		// Clearing removes the old buttons and the background actor, so each call rebuilds the
		// whole stage.
		mStage.clear();

		int n = 0;
		for (MenuItem item : mItemList) {
			if (item.itemShow) {
				n++;
			}
		}
		// 取第一项作为缩放参考基准
		MenuItem tm = mItemList.get(0);
		// At least one item must have been added, because get(0) throws on an empty list.
		int a = tm.itemRegion.getRegionHeight();
		// The leftover height is split into n+1 equal gaps, assuming every item is as tall as the
		// first. Example: height 800, no borders, four items 100 high: b = (800-400)/5 = 80.
		float b = (menuHeight - borderTop - borderBottom-n*a) / (n+1);
		int index =0;
		for (MenuItem item : mItemList) {
			if (item.itemShow) {
				ImageItem image = new ImageItem(item,mCamera);
				if (orientation) {
					image.UpdatePos(index, b, borderTop);
				}
				else {
					image.UpdatePosLandscape(index,b, borderTop);
				}
				mStage.addActor(image);
				index++;
			}
		}

		// Added last, so it draws over the buttons; it fades to near-transparent and passes
		// touches through.
		mStage.addActor(new BackgroundActor());

		mStage.getViewport().setCamera(mCamera);
	}

	// 将屏幕坐标转换为视窗坐标
	private Vector3 screenToViewport(float x, float y) {
		// Unprojecting flips the screen y axis, so touchPoint ends up in menu coordinates with the
		// origin at the bottom left.
		mCamera.unproject(this.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
		return touchPoint;
	}
	
	@Override
	public void update(float deltaTime) {
		// 将屏幕坐标转换为视窗坐标
		touchPoint = screenToViewport(Gdx.input.getX(), Gdx.input.getY());
		boolean justTouched = Gdx.input.justTouched();

		boolean isTouched = Gdx.input.isTouched();

		// 响应触屏事件，判断是否刚释放
		boolean justReleased = false;
		// A release is the first update in which the pointer is up after being down, so this
		// depends on update running every frame.
		if (wasTouched && !isTouched) {
			justReleased = true;
		}
		wasTouched = isTouched;

		mStage.act(Gdx.graphics.getDeltaTime());
		// Pressing over a button marks it. Releasing over a marked button plays the click sound
		// and reports its id. Releasing elsewhere, or dragging off while still pressed, clears the
		// mark without a callback.
		for (int i = 0; i < mStage.getActors().size; i++) {
			Actor temp = mStage.getActors().get(i);
			if (temp instanceof ImageItem) {
				ImageItem a = (ImageItem) temp;
				if (justTouched && a.touchDown(touchPoint.x, touchPoint.y, 0)) {
					a.setClicked();
				}
				if (justReleased && a.isClicked()
						&& a.touchDown(touchPoint.x, touchPoint.y, 0)) {
					a.setRelease();
					// 播放点击声音
					itemClick.PlayClickSound();
					itemClick.OnMenuItemClick(a.getId());
				} else if (justReleased && a.isClicked()) {
					a.setRelease();
				} else if (isTouched
						&& !a.touchDown(touchPoint.x, touchPoint.y, 0)) {
					a.setRelease();
				}
			}
		}
	}
	
	@Override
	public void completed(Action action) {
		// Reports the click and releases a button that is still pressed when an action on it
		// finishes; unlike update, it plays no click sound.
		Actor actor = action.getTarget();
		if (actor instanceof ImageItem) {
			ImageItem item = (ImageItem) actor;
			if (item.isClicked()){
				itemClick.OnMenuItemClick(item.getId());
				item.setRelease();
			}
		}
	}
	/**
	 * Builds, only once, a four-vertex quad over the 480 by 800 portrait area in half-transparent
	 * black; indices 0 to 3 give two triangles when drawn as a strip.
	 */
	private void InitMengban(){
		if (mesh == null) {
			mesh = new Mesh(true, 4, 4, new VertexAttribute(Usage.Position, 3, "a_position"),
					new VertexAttribute(Usage.ColorPacked, 4, "a_color"));
			// 以参考值设定逻辑宽高，0,0为视区左下角开始计数
			mesh.setVertices(new float[] { 
					0, 0, 0, Color
							.toFloatBits(0, 0, 0, 0.5f),
							480, 0, 0, Color
									.toFloatBits(0, 0, 0, 0.5f),
							0, 800, 0, Color
									.toFloatBits(0, 0, 0, 0.5f),
							480, 800, 0, Color
									.toFloatBits(0, 0, 0, 0.5f)
			});
			mesh.setIndices(new short[] { 0, 1, 2, 3 });
		}
	}
	
	@Override
	public void render(float delta) {
		// The mask is drawn first with the window-sized camera so it fills the whole screen, then
		// the stage is drawn on top.
		mCamera_all_screen.update();
		// 绘制背景遮罩
		mSpriteBatch.setProjectionMatrix(mCamera_all_screen.combined);
		mSpriteBatch.begin();
	    // 先绘制离四边的空隙色部分背景
			if (mIsBackgroundMask&&mengbanRegion!=null) {
				mSpriteBatch.draw(mengbanRegion,
						mCamera_all_screen.position.x - mCamera_all_screen.viewportWidth / 2,
						mCamera_all_screen.position.y - mCamera_all_screen.viewportHeight / 2,
						Gdx.graphics.getWidth(),
						Gdx.graphics.getHeight());
			}
			mSpriteBatch.end();
			// 绘制菜单舞台
			mStage.getViewport().setCamera(mCamera);
			mStage.draw();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Frees the batch, the stage and the mesh; the screen can't be drawn after this.
		mSpriteBatch.dispose();
		mStage.dispose();
		mesh.dispose();
	}

	/**
	 * Inner class, so each item belongs to one MenuScreen. A new item starts visible and released,
	 * with an empty rectangle that updateRegionPosition fills.
	 */
	class MenuItem {
		// 边距离按钮矩形的宽度和高度
		public final static int item_border = 10;
		public final static int item_height = 32;
		public final static int item_width = 32;

		// 当前菜单项Id，文字，背景
		int itemId;
		TextureRegion itemRegion, itemRegionClick,itemRegionFont;
		String itemText;
		// 当前菜单项矩形
		Rectangle itemRect;
		// 矩形离左边的距离
		float itemOffset;
		// 菜单项X,y坐标
		float itemX;
		float itemY;

		// 菜单项是否显示
		boolean itemShow;
		// 菜单项当前状态
		int itemState;

		public MenuItem() {
			itemRect = new Rectangle();
			itemOffset = 0;
			itemShow = true;
			itemState = MENU_ITEM_RELEASE;
		}

	}
}
