/*
 * Draws and drives one game board. It builds an actor for each interior map cell and turns touches
 * into a two-tile selection. It then asks GameLib for a connecting path or a bomb blast, hides the
 * matched tiles, and updates score, timers and toolbar counts. update reads input and advances the
 * stages; render advances the tween manager and draws the frame, connector lines, tiles, progress
 * bars, toolbar, score text, star trail dots and flying ghosts in that order. beginActor,
 * endActor, begin, end, checkresult and bombstate are shared by the touch path, the toolbar click
 * handler and CacheHint, which keeps a hint ready and reshuffles a board with no connecting pair.
 * update dereferences mGameWorld without a check, so SetWorld has to come first.
 */
package com.my.game.linkup.world;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.actions.Remove;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.my.game.lib.ScoreAnimation;
import com.my.game.lib.animate.ScoreAnimate;
import com.my.game.lib.ui.Progress;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.Point;
import com.my.game.linkup.SpriteAccessor;
import com.my.game.linkup.lib.GameLib;
import com.my.game.linkup.screen.FontButton;
import com.my.game.tool.MagicToolbar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Registered as the listener for every toolbar item, so toolbar taps arrive in click while board
 * taps are polled in update.
 */
public class WorldRender implements ClickListener {
	/**
	 * Toolbar item ids given to AddToolbar and matched in click; each id also picks which counter
	 * SetItemNumber updates.
	 */
	public static final int TOOLBAR_REFUSH = 1;
	public static final int TOOLBAR_PROMIT = 2;
	public static final int TOOLBAR_BOMB = 3;
	public static final int GAME_EXIT = 4;
	/**
	 * Values of bombstate; while BOMB_ON the next tile tapped is blasted instead of being paired.
	 */
	public static final int BOMB_ON = 1;
	public static final int BOMB_OFF = 0;
	/**
	 * Tile picked first; after a failed pairing Pass moves the second tile into it, so a selection
	 * survives misses.
	 */
	private WorldObject beginActor;
	/**
	 * Second tile of a pair; reset to null by Pass, by a successful match or blast, and by toolbar
	 * actions.
	 */
	private WorldObject endActor;

	/**
	 * Hooks called at game events; the field below uses a GameSound.
	 */
	public interface GameSoundListen {
		void click_icon();

		void remove_sound();

		void refush_sound();

		void bomb_sound();

		void gameover_sound();

		void timeout_sound();

		void gameok_sound();

		void background_sound();

		void select_error();

		void begin_sound();

		void click_promit();

		void click_refush();

		void click_bomb(boolean isOn);
	}

	private GameSoundListen mGameSoundListen = new GameSound();

	private GameWorld mGameWorld = null;
	private Vector3 touchPoint = new Vector3();
	private boolean wasTouched = false;
	/**
	 * Reused buffer for the path from CalculateGame or the cells from ClearAllActor; more than one
	 * entry means the move succeeded.
	 */
	ArrayList<Point> mResult = new ArrayList<Point>();

	ArrayList<FeatherAnimation> featherAnimation = new ArrayList<FeatherAnimation>();

	private SpriteBatch mSpriteBatch;
	private Camera mWorldCamera;

	public Stage mStage;
	public Stage mLineStage;

	/**
	 * Fed from the world on every update; renderstate shows their GetScore values.
	 */
	ScoreAnimation mScore = new ScoreAnimation();
	ScoreAnimation mLevel = new ScoreAnimation();
	ScoreAnimation mRefush = new ScoreAnimation();
	ScoreAnimation mPromit = new ScoreAnimation();
	private ScoreAnimate mScoreStage;

	MagicToolbar mToolbar;
	Progress mProgress;
	Progress mComboProgress;

	/**
	 * Runs the star trail, its dot spawner and each dot's fade; advanced only in render and
	 * emptied by killAll in UpdateStage.
	 */
	private TweenManager tweenManager = new TweenManager();

	/**
	 * Filled by updateFlicker with the grid cell whose tile should shimmer next.
	 */
	Point flicker_point = new Point();

	/**
	 * On each event it receives, spawns a fading copy of the sprite stored as the tween's user
	 * data; enableDots sets time_remove for each trail.
	 */
	private class myTweenCall implements TweenCallback {
		public float time_remove = 0.1f;

		protected void center(Sprite sp, float x, float y) {
			sp.setPosition(x - sp.getWidth() / 2, y - sp.getHeight() / 2);
		}

		/**
		 * The copy has the same size as newSprite, so the three moves amount to centring it on
		 * newSprite's position: a 64 by 64 sprite at (100, 200) leaves the dot at (68, 168).
		 */
		public void createS(int i, int j, Sprite newSprite) {

			Sprite dot = new Sprite(newSprite);

			center(dot, newSprite.getX(), newSprite.getY());

			dot.translate(newSprite.getWidth() / 2, newSprite.getHeight() / 2);
			dot.translate(-dot.getWidth() / 2, -dot.getHeight() / 2);

			// fade the dot out
			Tween.to(dot, SpriteAccessor.OPACITY, time_remove).target(0)
					.start(tweenManager);

			dots.add(dot);

		}

		@Override
		public void onEvent(int type, BaseTween<?> source) {
			// Every event except COMPLETE spawns a dot, so a repeating call tween leaves a trail
			// behind the moving sprite.
			if (type != TweenCallback.COMPLETE) {
				Sprite newSprite = (Sprite) source.getUserData();
				createS(0, 0, newSprite);
			}
		}
	}

	private final GameMain maingame;
	/**
	 * Live trail dots; render draws them each frame and drops those that are nearly transparent.
	 */
	private final ArrayList<Sprite> dots = new ArrayList<Sprite>(100);
	Random random = new Random();

	/**
	 * Same dot spawner as myTweenCall, with a fixed fade of 0.8 seconds.
	 */
	private final TweenCallback dotCallback = new TweenCallback() {
		public float time_remove = 0.8f;

		protected void center(Sprite sp, float x, float y) {
			sp.setPosition(x - sp.getWidth() / 2, y - sp.getHeight() / 2);
		}

		public void createS(int i, int j, Sprite newSprite) {

			Sprite dot = new Sprite(newSprite);

			center(dot, newSprite.getX(), newSprite.getY());

			dot.translate(newSprite.getWidth() / 2, newSprite.getHeight() / 2);
			dot.translate(-dot.getWidth() / 2, -dot.getHeight() / 2);

			// fade the dot out
			Tween.to(dot, SpriteAccessor.OPACITY, time_remove).target(0)
					.start(tweenManager);

			dots.add(dot);

		}

		@Override
		public void onEvent(int type, BaseTween<?> source) {
			if (type != TweenCallback.COMPLETE) {
				Sprite newSprite = (Sprite) source.getUserData();
				createS(0, 0, newSprite);
			}
		}
	};

	/**
	 * Every stage shares the camera from CameraCenter through a StretchViewport of that camera's
	 * viewport size, so stage coordinates match the board rectangles from GameWorld.
	 */
	public WorldRender(GameMain gameMain) {
		maingame = gameMain;

		// Initialize a ProgressBar
		mProgress = new Progress(GameWorld.PROGRESS_TIME, Assets.mColorBlackPath,
				Assets.mColorBluePath, Assets.mColorRedPath,
				Assets.mColorYellowPath, 175, 450, 450, 24, 20);
		mProgress.SetTimeShow();
		mComboProgress = new Progress(GameWorld.PROGRESS_COMBO, Assets.mColorBlackPath,
				Assets.mColorGreenPath, Assets.mColorRedPath,
				Assets.mColorYellowPath, 660, 450, 110, 24, 20);

		// Initialize our rendering objects
		mSpriteBatch = new SpriteBatch();
		mWorldCamera = CameraCenter.getInstance().getCamera480();

		// Initialize our stage
		mStage = new Stage(new StretchViewport(mWorldCamera.viewportWidth,
				mWorldCamera.viewportHeight));
		mStage.getViewport().setCamera(mWorldCamera);

		mLineStage = new Stage(new StretchViewport(mWorldCamera.viewportWidth,
				mWorldCamera.viewportHeight));
		mLineStage.getViewport().setCamera(mWorldCamera);

		mScoreStage = new ScoreAnimate(mWorldCamera.viewportWidth,
				mWorldCamera.viewportHeight, true);
		mScoreStage.getViewport().setCamera(mWorldCamera);

		// The three consumable items go in with AddToolbar and the pause item with AddToolbarLast.
		mToolbar = new MagicToolbar(mWorldCamera);

		mToolbar.AddToolbar(this, Assets.mRefushToolbarRegion, TOOLBAR_REFUSH);

		mToolbar.AddToolbar(this, Assets.mbombToolbarRegion, TOOLBAR_BOMB);
		mToolbar.AddToolbar(this, Assets.mhelpToolbarRegion, TOOLBAR_PROMIT);
		mToolbar.AddToolbarLast(this, Assets.pauseRegion, GAME_EXIT);

		// Registering the accessor lets the tween engine animate Sprite opacity and position,
		// which the trail and dot tweens rely on.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
	}

	/**
	 * Rebuilds the board by dropping all actors, running tweens, trail dots and score ghosts, then
	 * adding one WorldObject per cell without the outer row and column on each side: a 10 by 8 map
	 * gives i from 1 to 8 and j from 1 to 6, 48 tiles.
	 */
	public void UpdateStage(int[][] maps) {
		mStage.clear();
		Rectangle rectangle = null;
		rectangle = mGameWorld.GetWorldPos(0, 0);
		{
			tweenManager.killAll();
			dots.clear();
			mScoreStage.clear();
			for (int i = 1; i < maps.length - 1; i++) {
				for (int j = 1; j < maps[i].length - 1; j++) {
					WorldObject entry = new WorldObject(
							Assets.GetIcon(maps[i][j]));
					rectangle = mGameWorld.GetWorldPos(i, j);

					entry.xx = rectangle.x;
					entry.yy = rectangle.y;
					entry.setX(entry.xx);
					entry.setY(entry.yy);
					// idx and idy are the cell coordinates that getActor and GameLib use; idxx and
					// idyy start equal to them.
					entry.idx = i;
					entry.idy = j;
					entry.idxx = i;
					entry.idyy = j;

					entry.value = maps[i][j];

					entry.setWidth(rectangle.width);
					entry.setHeight(rectangle.height);

					entry.NewAction(maps.length, maps[0].length);
					mStage.addActor(entry);
				}
			}
		}

		// A hint is computed at once, which may reshuffle a board that has no connecting pair.
		CacheHint();

	}

	/**
	 * Resets everything for a new level: stage, timers, connector lines, input, bomb mode and
	 * toolbar counts.
	 */
	public void SetWorld(GameWorld world) {
		mGameWorld = world;
		final int[][] maps = mGameWorld.GetMaps();

		UpdateStage(maps);

		mProgress.SetListen(mGameWorld);
		mProgress.SetTime(mGameWorld.mAttribute.update());
		mProgress.SetInit(mGameWorld.mAttribute.timed());

		mComboProgress.SetListen(mGameWorld);
		// The combo bar starts empty; each match later sets it to 5 seconds.
		mComboProgress.SetTime(0);

		mLineStage.clear();

		WorldResume();

		bombstate = BOMB_OFF;

		UpdateToolbarNumber();

		mGameSoundListen.begin_sound();

	}

	/**
	 * The shown calls pass 0 here to read each count, and pass -1 after an item is spent.
	 */
	public void UpdateToolbarNumber() {
		mToolbar.SetItemNumber(TOOLBAR_BOMB, mGameWorld.Bomb(0));
		mToolbar.SetItemNumber(TOOLBAR_PROMIT, mGameWorld.Promit(0));
		mToolbar.SetItemNumber(TOOLBAR_REFUSH, mGameWorld.Refush(0));
	}

	/**
	 * Adds the board stage and the toolbar stage to CameraCenter's input so both receive touches.
	 */
	public void WorldResume() {
		CameraCenter.getInstance().AddInput(mStage);
		CameraCenter.getInstance().AddInput(mToolbar.msStage);
	}

	/**
	 * Coordinates come from Gdx.input and are unprojected into the shared touchPoint vector, so
	 * the same object is returned on every call.
	 */
	private Vector3 screenToViewport(float x, float y) {
		mWorldCamera.unproject(touchPoint.set(Gdx.input.getX(),
				Gdx.input.getY(), 0));
		return touchPoint;
	}

	/**
	 * Finished animations are removed first so only live ones get update.
	 */
	public void updatefeather(float delta) {
		Iterator<FeatherAnimation> iter = featherAnimation.iterator();
		while (iter.hasNext()) {
			FeatherAnimation animation = iter.next();
			if (animation.IsFinish()) {
				iter.remove();
			}
		}
		for (FeatherAnimation animation : featherAnimation) {
			animation.update(delta);
		}

	}

	/**
	 * Cached hint path from CacheHint; the first and last entries are a pair that connects.
	 */
	ArrayList<Point> checkresult = new ArrayList<Point>();

	/**
	 * Polls touch each frame, advances the stages, counters and progress bars, starts tile
	 * shimmers and runs the selection logic.
	 */
	public void update(float delta) {
		touchPoint = screenToViewport(Gdx.input.getX(), Gdx.input.getY());

		boolean justTouched = Gdx.input.justTouched();
		boolean isTouched = Gdx.input.isTouched();

		if (wasTouched && !isTouched) {

		}
		wasTouched = isTouched;

		// Stage actions run here, not in render, so tiles, lines and ghosts animate only while
		// update is called.
		mStage.act(delta);
		mLineStage.act(delta);
		mScoreStage.act(delta);
		
		mToolbar.update(delta,touchPoint.x,touchPoint.y);

		mScore.update(mGameWorld.GetScore());
		mLevel.update(mGameWorld.GetLevel());
		mPromit.update(mGameWorld.Promit);
		mRefush.update(mGameWorld.Refush);

		mProgress.update(delta);
		mComboProgress.update(delta);

		// 光斑闪耀逻辑
		if (mGameWorld.mAttribute.updateFlicker(delta, flicker_point)) {
			WorldObject actor = getActor(flicker_point.x,
					flicker_point.y);
			// A tile already shimmering is left alone; its flag is cleared now and set again by
			// the completion listener after the 3 second fade out and 3 second fade in.
			if (actor.isFlickerFinish()) {

				actor.addAction(Sequence.$(FadeOut.$(3f), FadeIn.$(3F))
						.setCompletionListener(new OnActionCompleted() {
							public void completed(Action action) {
								((WorldObject) action.getTarget())
										.setFlickerFinish(true);
							}
						}));

				actor.setFlickerFinish(false);
			}
		}

		// The first hit picks beginActor and a hit on another tile becomes endActor to be paired
		// or blasted; misses and repeat taps on the same tile do nothing.
		if (justTouched && beginActor == null) {
			WorldObject hitActor = (WorldObject) mStage.hit(touchPoint.x, touchPoint.y, true);
			if (null != hitActor) {
				beginActor = hitActor;

				mGameSoundListen.click_icon();
				if (bombstate == BOMB_ON) {
					// 爆炸事件
					Bomb(beginActor);
				}
			}

		} else if (justTouched && beginActor != null && endActor == null) {
			WorldObject hitActor = (WorldObject) mStage.hit(touchPoint.x, touchPoint.y, true);
			if (null != hitActor && hitActor != beginActor) {
				beginActor.Up();
				endActor = hitActor;
				if (bombstate == BOMB_ON) {
					// 爆炸事件
					Bomb(endActor);
				} else {
					// On success Go clears both actors, so Pass leaves nothing selected; on
					// failure Pass makes the second tile the new first selection.
					Go();
					Pass();
				}
			}

		} else if (justTouched && beginActor != null && endActor != null) {
			// Reached when endActor is still set, as after a blast that cleared nothing; the tap
			// position is not used and the kept tile is tried again.
			if (bombstate == BOMB_ON) {
				// 爆炸事件
				Bomb(endActor);
			} else {
				Go();
				Pass();
			}
		}

	}

	/**
	 * Starts a call tween that repeats without end every 0.01 seconds, each time leaving a copy of
	 * the star that fades over 0.5 seconds plus the trail's total time; the tween is returned so
	 * the trail timeline can kill it.
	 */
	protected Tween enableDots(Sprite newSprite, float sumTime) {
		myTweenCall call = new myTweenCall();
		call.time_remove = 0.5f + sumTime;

		return Tween.call(call).delay(0f)
				.repeat(Tween.INFINITY, 0.01f).setUserData(newSprite)
				.start(tweenManager);
	}

	/**
	 * Each path segment takes 0.1 seconds at 5 points, 0.005 less per extra point, never below
	 * 0.01: 10 points give 0.075, 30 give 0.01, and 3 give 0.11.
	 */
	float getTweenTime(int num) {
		float temp = (0.1f - (num - 5) * 0.005f);
		if (temp < 0.01f) {
			temp = 0.01f;
		}

		return temp;
	}

	/**
	 * Moves a star sprite from the first tile's centre through the centre of each path cell as one
	 * tween sequence, with a dot trail behind it.
	 */
	public void NewClickEffectStar(ArrayList<Point> results) {

		Sprite newSprite = new Sprite(Assets.starsRegion);
		newSprite.setPosition(beginActor.getX() + beginActor.getWidth() / 2, beginActor.getY()
				+ beginActor.getHeight() / 2);
		newSprite.setSize(beginActor.getWidth(), beginActor.getHeight());
		newSprite.setOrigin(beginActor.getWidth() / 2, beginActor.getHeight() / 2);

		Timeline tl = Timeline.createSequence();
		Rectangle rectangle = null;

		Point nPoint = null;
		// Starting from the first tile's cell means a path that begins on that cell skips its
		// first point.
		Point prePoint = new Point(beginActor.idx, beginActor.idy);
		float time = getTweenTime(results.size());
		float sum_time = 0.0f;

		for (int i = 0; i < results.size(); i++) {
			nPoint = results.get(i);

			// skip points that repeat the previous one
			if (prePoint != null && nPoint.x == prePoint.x
					&& nPoint.y == prePoint.y) {
				continue;
			}

			rectangle = mGameWorld.GetWorldPosCenter(nPoint.x, nPoint.y);
			tl.push(Tween.to(newSprite, SpriteAccessor.POS_XY, time).target(rectangle.x,
					rectangle.y));
			// sum_time ends as the trail's total duration and lengthens each dot's fade.
			sum_time = sum_time + time;
			prePoint = nPoint;

		}

		// When the timeline completes, its user data holds the dot spawner from enableDots, which
		// is paused and killed so the trail stops.
		tl.start(tweenManager).setCallback(new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				if (type == TweenCallback.COMPLETE) {
					Tween tween = (Tween) source.getUserData();
					tween.pause();
					tween.kill();
				}

			}
		}).setUserData(enableDots(newSprite, sum_time));

	}

	/**
	 * Places a light tile on each path cell, skipping a point equal to the one before it.
	 */
	public void NewClickEffectLight(ArrayList<Point> results) {

		Rectangle rectangle = null;

		Point nPoint = null;

		for (int i = 0; i < results.size(); i++) {
			nPoint = results.get(i);

			if (nPoint != null && i > 0) {
				if (nPoint.x == results.get(i - 1).x
						&& nPoint.y == results.get(i - 1).y) {
					continue;
				}
			}

			rectangle = mGameWorld.GetWorldPos(nPoint.x, nPoint.y);

			// Each light copies beginActor with the light region and fades over 0.8 seconds on
			// mLineStage, which draws under the tiles.
			WorldObject entry = new WorldObject(beginActor, Assets.lightRegion);
			entry.setX(rectangle.x);
			entry.setY(rectangle.y);
			entry.addAction(FadeOut.$(0.8f));
			mLineStage.addActor(entry);

		}
	}

	/**
	 * Makes the second tile the first selection and clears the second.
	 */
	public void Pass() {
		beginActor = endActor;
		endActor = null;
	}

	/**
	 * Tries to connect the two selected tiles; both must be alive, so a dead or missing tile makes
	 * this do nothing.
	 */
	public void Go() {
		if (CheckBegin() && CheckEnd()) {
			mResult.clear();
			int[][] maps = mGameWorld.GetMaps();

			GameLib.CalculateGame(maps, mResult, beginActor.idx, beginActor.idy,
					endActor.idx, endActor.idy, true);

			// begin and end keep the pair's cells for HidePoint and as inputs to CheckMaps in
			// CacheHint.
			begin.x = beginActor.idx;
			begin.y = beginActor.idy;
			end.x = endActor.idx;
			end.y = endActor.idy;

			// A path of one point or none means the tiles do not connect.
			if (mResult.size() > 1) {
				NewClickEffectStar(mResult);
				HidePoint(mResult);

				CacheHint();
				mGameSoundListen.refush_sound();
				mGameSoundListen.remove_sound();

			} else {
				mGameSoundListen.select_error();

			}
		}
	}

	/**
	 * Blasts the cells ClearAllActor picks around the tile's cell; a null actor does nothing.
	 */
	public void Bomb(WorldObject actor) {
		if (actor != null) {
			mResult.clear();
			int[][] maps = mGameWorld.GetMaps();

			GameLib.ClearAllActor(maps, mResult, actor.idx, actor.idy);

			if (mResult.size() > 1) {
				mGameSoundListen.click_bomb(false);
				HideAllPoint(mResult);
				CacheHint();
				mGameSoundListen.refush_sound();
				mGameSoundListen.bomb_sound();

				// A blast spends one bomb and ends bomb mode; a miss keeps bomb mode on for
				// another tap.
				bombstate = BOMB_OFF;
				mGameWorld.Bomb(-1);
				mToolbar.SetItemNumber(TOOLBAR_BOMB, mGameWorld.Bomb(0));
			} else {
				mGameSoundListen.select_error();
			}
		}
	}

	/**
	 * Modify the map, and remove certain icons if they have a match
	 */
	public void HideAllPoint(ArrayList<Point> list) {
		// Each listed cell's tile is hidden, and score counts pairs as half the list size: six
		// cleared cells add 3.
		WorldObject entry = null;
		Iterator<Point> iterator = list.iterator();
		while (iterator.hasNext()) {
			Point point = iterator.next();
			entry = getActor(point.x, point.y);
			entry.Hide();

		}

		int number = 0;
		if (mGameWorld.ShowScore()) {
			number = mGameWorld.AddScore(list.size() / 2);
			// The score popup appears 100 left of and 50 above the first selected tile, so
			// beginActor must still be set here.
			mScoreStage.AddScore("", number, beginActor.getX() - 100,
					beginActor.getY() + 50);
		}

		int count = list.size() / 2;

		// The first cleared cell decides any time bonus or item reward; RefushTool reads its map
		// value, so this runs before RemovePoint changes the map.
		Point point = list.get(0);
		RefushTool(point, count);

		// RemovePoint reports whether the level is over; the board is merged back with CombineMap
		// only while play continues.
		boolean over = mGameWorld.RemovePoint(list);
		mComboProgress.SetTime(5.0f);
		mProgress.StepAdd(mGameWorld.GetRewardTime());

		endActor = null;
		beginActor = null;
		if (!over) {
			mGameWorld.CombineMap(mStage);

			mGameSoundListen.refush_sound();
		}
	}

	/**
	 * Modify the map, and remove certain icons if they have a match
	 */
	public void HidePoint(ArrayList<Point> list) {
		// The pair comes from beginActor, endActor and the begin and end cells set by Go or by the
		// hint button.
		beginActor.Hide();
		endActor.Hide();

		int number = 0;
		if (mGameWorld.ShowScore()) {
			number = mGameWorld.AddScore(1);
			mScoreStage.AddScore("", number, beginActor.getX() - 100,
					beginActor.getY() + 50);
		}
		// One pair scores 1 and gives RefushTool a count of 1, checked against the first cell
		// before it is removed.
		RefushTool(begin, 1);
		mGameWorld.RemovePoint(begin);

		// Only the second removal's result decides whether the level is over.
		boolean over = mGameWorld.RemovePoint(end);

		mComboProgress.SetTime(5.0f);
		mProgress.StepAdd(mGameWorld.GetRewardTime());

		endActor = null;
		beginActor = null;
		if (!over) {
			mGameWorld.CombineMap(mStage);

			mGameSoundListen.refush_sound();
		}
	}

	/**
	 * Gives the reward tied to a cleared cell, if any, and sends a fading copy of its tile toward
	 * where the reward shows up.
	 */
	public void RefushTool(Point point, int count) {
		if (mGameWorld.IsTime(point)) {
			// A time cell adds 5 seconds and sends the copy toward (400, 480) over 0.6 seconds
			// before removing it.
			float time = 5.0f;
			mProgress.StepAdd(time);
			WorldObject worldObject = getActor(point.x, point.y);
			WorldObject entry = new WorldObject(worldObject, null);

			entry.addAction(Sequence.$(
					Parallel.$(FadeOut.$(0.6f), MoveTo.$(400,
							480f, 0.6f)),
					Remove.$()));
			mScoreStage.addActor(entry);
		} else if (mGameWorld.UpdateToolbar(point, count)) {
			UpdateToolbarNumber();

			int value = mGameWorld.GetMapValue(point);
			Rectangle rectangle = null;

			// The copy flies to the toolbar item matching the cell's value, or to the origin when
			// none matches.
			if (GameLib.IsBomb(value)) {
				rectangle = mToolbar.getItemRectangle(TOOLBAR_BOMB);
			} else if (GameLib.IsPromit(value)) {
				rectangle = mToolbar.getItemRectangle(TOOLBAR_PROMIT);
			} else if (GameLib.IsRefush(value)) {
				rectangle = mToolbar.getItemRectangle(TOOLBAR_REFUSH);
			} else {
				rectangle = new Rectangle();
			}

			WorldObject worldObject = getActor(point.x, point.y);
			WorldObject entry = new WorldObject(worldObject, null);

			entry.addAction(Sequence.$(Parallel.$(FadeOut.$(0.6f), MoveTo.$(
					rectangle.x, rectangle.y, 0.6f)), Remove.$()));
			mScoreStage.addActor(entry);
		}

	}

	/**
	 * A selection counts only while its tile is alive; null gives false.
	 */
	public boolean CheckBegin() {
		return beginActor != null ? beginActor.IsLife() : false;
	}

	public boolean CheckEnd() {
		return endActor != null ? endActor.IsLife() : false;
	}

	/**
	 * Grid cells of the last pair tried or hinted; CacheHint passes them to CheckMaps.
	 */
	public Point begin = new Point();
	public Point end = new Point();

	/**
	 * Draws at a fixed 64 by 64 size, ignoring the rectangle's own width and height.
	 */
	public void rendericon(SpriteBatch batch, TextureRegion region,
			Rectangle rectangle) {
		batch.draw(region, rectangle.x, rectangle.y, 64,
				64);
	}

	float animationtime = 0;

	/**
	 * Either BOMB_ON or BOMB_OFF.
	 */
	private int bombstate = 0;

	/**
	 * Draws nothing until a world is set; tweens advance here, so the star trail and dots move
	 * only while render runs.
	 */
	public void render(float delta) {
		if (null != mGameWorld) {
			animationtime += delta;

			tweenManager.update(delta);
			mWorldCamera.update();
			mSpriteBatch.setProjectionMatrix(mWorldCamera.combined);

			mSpriteBatch.begin();
			// A dark frame 10 units larger on each side than the board shadow size is drawn first
			// as the backdrop.
			Assets.mBlackNinePatch.draw(mSpriteBatch,
					GameWorld.mWorldBaseX - 10, GameWorld.mWorldBaseY - 10,
					GameWorld.mShadowW + 20, GameWorld.mShadowH + 20);
			mSpriteBatch.end();

			// Lines are drawn before tiles so light effects sit beneath them.
			mLineStage.draw();
			mStage.draw();

			mProgress.render(mSpriteBatch);
			mComboProgress.render(mSpriteBatch);

			mToolbar.renderToolbar(mSpriteBatch);

			// render score
			renderstate(mSpriteBatch);

			// renderstate opened and closed its own batch, so the dots need a new one.
			mSpriteBatch.begin();

			// Render the sprites
			for (Sprite dot : dots) {
				dot.draw(mSpriteBatch);
			}

			// Dispose of unused sprites
			for (int i = 0; i < dots.size(); i++) {
				// Dots whose alpha has faded below 0.1 are taken out of the list.
				if (dots.get(i).getColor().a < 0.1f)
					dots.remove(i);
			}

			mSpriteBatch.end();

			// Score ghosts and popups draw last, above everything else.
			mScoreStage.draw();

		}

	}

	/**
	 * Shows score and level when the world shows score, otherwise the level and three star slots.
	 */
	public void renderstate(SpriteBatch batch) {
		batch.begin();
		BitmapFont font = Assets.mGameScreenScore;

		if (mGameWorld.ShowScore()) {
			// Scores above 9999999, eight digits or more, shrink the font to 100/120 of its size.
			if (mScore.GetScore() > 9999999) {
				font.getData().setScale(100f / 120f);
			} else {
				font.getData().setScale(1);
			}
			font.draw(mSpriteBatch, Assets.gLanguage.getScoreString() + ":\n" + mScore.GetScore(), 1,
					475);
			font.draw(mSpriteBatch, Assets.gLanguage.getLevelString() + ":" + mLevel.GetScore(), 1,
					450);
		} else {

			font.draw(mSpriteBatch, Assets.gLanguage.getLevelString() + ":" + mLevel.GetScore(), 1,
					475);
			// Stars light from left to right: a status of 2 lights those at x 10 and 30 and leaves
			// the one at 50 unlit.
			final int status = mGameWorld.GetStars();
			if (status > 0) {
				batch.draw(Assets.starOnRegion, 10, 430);
			} else {
				batch.draw(Assets.starOffRegion, 10, 430);
			}

			if (status > 1) {
				batch.draw(Assets.starOnRegion, 30, 430);
			} else {
				batch.draw(Assets.starOffRegion, 30, 430);
			}
			if (status > 2) {
				batch.draw(Assets.starOnRegion, 50, 430);
			} else {
				batch.draw(Assets.starOffRegion, 50, 430);
			}
		}

		batch.end();
	}

	public void UpdateMap() {
		int[][] maps = mGameWorld.GetMaps();

		for (int i = 1; i < maps.length - 1; i++) {
			for (int j = 1; j < maps[i].length - 1; j++) {

			}
		}

	}

	/**
	 * Linear scan of the board stage by cell; if no tile has that cell, the last actor scanned is
	 * returned, or null on an empty stage.
	 */
	public WorldObject getActor(int i, int j) {
		WorldObject entry = null;
		Iterator<Actor> iterator = mStage.getActors().iterator();
		while (iterator.hasNext()) {
			entry = (WorldObject) iterator.next();

			if (entry.idx == i && entry.idy == j) {
				break;
			}
		}
		return entry;
	}

	/**
	 * The pause button pauses the world; toolbar items are dispatched by id.
	 */
	@Override
	public void click(Actor actor, float x, float y) {
		if (actor != null && actor instanceof FontButton) {
			mGameWorld.Pause();
			return;
		}

		if (null != actor && actor instanceof MagicToolbar.ToolbarItem) {
			final MagicToolbar.ToolbarItem item = (MagicToolbar.ToolbarItem) actor;
			// Items that show a count are ignored when IsValid reports false.
			if (item.show_num && !item.IsValid()) {
				return;
			}
			switch (item.id) {
			case TOOLBAR_REFUSH:
				// Every item except a second tap on the bomb first cancels bomb mode.
				if (bombstate == BOMB_ON) {
					mGameSoundListen.click_bomb(false);
					bombstate = BOMB_OFF;
				}

				if (mGameWorld.haveRefush()) {

					if (beginActor != null) {
						beginActor.Up();
					}
					if (endActor != null) {
						endActor.Up();
					}
					// Reshuffling moves tiles on the stage, CombineMap brings the world map in
					// line, and CacheHint finds a hint for the new layout.
					GameLib.RefushStageGame(mStage, mGameWorld.GetMaps());
					needupdatestate = true;
					mGameWorld.CombineMap(mStage);
					mGameSoundListen.refush_sound();
					CacheHint();

					// The item's shown count and the world's count each drop by one.
					item.SubNumber();
					mGameWorld.Refush(-1);

					endActor = null;
					beginActor = null;
				}
				break;
			case TOOLBAR_PROMIT:
				if (bombstate == BOMB_ON) {
					mGameSoundListen.click_bomb(false);
					bombstate = BOMB_OFF;
				}

				if (mGameWorld.havePromit()) {

					if (beginActor != null) {
						beginActor.Up();
					}
					if (endActor != null) {
						endActor.Up();
					}

					// checkresult holds the hint path cached by CacheHint. It is recomputed here
					// if empty while the game is still running.
					if (checkresult.isEmpty() && !mGameWorld.Finish()) {
						CacheHint();
					}

					if (!checkresult.isEmpty()) {

						// begin and end now refer to the hint list's own points, and HidePoint
						// removes those cells.
						begin = checkresult.get(0);
						end = checkresult.get(checkresult.size() - 1);
						beginActor = getActor(begin.x, begin.y);
						endActor = getActor(end.x, end.y);

						NewClickEffectStar(checkresult);
						HidePoint(checkresult);

						mGameSoundListen.remove_sound();
						checkresult.clear();
					}

					// A fresh hint is kept ready for the next press unless the level has ended.
					if (!mGameWorld.Finish()) {
						CacheHint();
					}
					endActor = null;
					beginActor = null;

					item.SubNumber();
					mGameWorld.Promit(-1);
				}
				break;
			case TOOLBAR_BOMB:
				// A second tap on the bomb item only turns bomb mode off and spends nothing; a
				// bomb is used only when Bomb clears cells.
				if (bombstate == BOMB_ON) {
					mGameSoundListen.click_bomb(false);
					bombstate = BOMB_OFF;
					return;
				}

				if (mGameWorld.haveBomb()) {

					if (beginActor != null) {
						beginActor.Up();
					}
					if (endActor != null) {
						endActor.Up();
					}

					mGameSoundListen.click_bomb(true);
					if (bombstate == BOMB_OFF) {
						bombstate = BOMB_ON;
					}

					endActor = null;
					beginActor = null;
				}
				break;
			case GAME_EXIT:
				// Leaves the game through GameMain.
				maingame.back();
				break;
			}
		}
		if (null != actor && actor instanceof Button) {
		}
	}

	/**
	 * Set to true after every reshuffle.
	 */
	boolean needupdatestate = false;

	/**
	 * Refills checkresult with a connecting pair, reshuffling the board while none exists and the
	 * game is not finished.
	 */
	public void CacheHint() {

		checkresult.clear();
		GameLib.CheckMaps(mGameWorld.GetMaps(), checkresult, begin, end);

		int count = 0;
		// reshuffle until a match exists, giving up after too many tries
		while (checkresult.isEmpty() && !mGameWorld.Finish()) {

			GameLib.RefushStageGame(mStage, mGameWorld.GetMaps());
			needupdatestate = true;
			mGameWorld.CombineMap(mStage);
			GameLib.CheckMaps(mGameWorld.GetMaps(), checkresult, begin, end);

			// An empty board, or more than 10 failed reshuffles, calls GameOver; the loop ends
			// only when a pair is found or Finish reports true.
			if (mGameWorld.MapAllZero()) {
				mGameWorld.GameOver();
			}
			count++;
			if (count > 10) {
				mGameWorld.GameOver();
			}

		}

		// The selection is cleared, since a reshuffle may have moved the selected tiles.
		endActor = null;
		beginActor = null;
	}

	/**
	 * Leaving bomb mode on pause means a resumed game starts with ordinary pairing.
	 */
	public void Pause() {
		if (bombstate == BOMB_ON) {
			mGameSoundListen.click_bomb(false);
			bombstate = BOMB_OFF;
		}

	}

}
