/*
 * Owns the ordered list of level tiles, lays them out on a three-page flick-scroll screen, and
 * tracks the current level and the next one. init builds the levels, the page grid and the
 * indicator dots, then restores progress from preferences through LoadStage, StringtoLevel and
 * FinishLevel. levelToString writes progress back in the same id-and-stars format. update, next
 * and CurrentLevelFinish move mCurrentLevel and mNextLevel, and finishing a level unlocks the one
 * after it.
 */
package com.my.game.linkup.Level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.my.game.linkup.Assets;
import com.my.game.linkup.model.MyFlickScrollPane;

import java.util.ArrayList;
import java.util.Iterator;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * levels holds the levels in id order, with list index = id - 1. StringtoLevel relies on this.
 */
public class LevelManage extends Stage {
	private GameLevel mCurrentLevel;
	private GameLevel mNextLevel;
	private Table window;
	MyFlickScrollPane scroll;
	ArrayList<GameLevel> levels = new ArrayList<GameLevel>();

	public LevelManage(float w, float h, boolean stretch) {
		super(new StretchViewport(w, h));

	}

	//当前选中的关卡
	public void update(GameLevel level) {
		// Finds the tile after level by id, wrapping to the first tile after the last one; if that
		// tile is locked, the next level stays the current one. For example, with level 3 current
		// and level 4 locked, mNextLevel becomes level 3. If no id matches, mNextLevel keeps its
		// earlier value going into the lock check.
		mCurrentLevel = level;
		//下一关卡
		Iterator<GameLevel> iter = levels.iterator();
		while (iter.hasNext()) {
			GameLevel s = iter.next();
			if (level.attribute.id == s.attribute.id) {
				if (iter.hasNext()) {
					mNextLevel = iter.next();
					break;
				} else {
					mNextLevel = levels.get(0);
					break;
				}
			}
		}
		if (mNextLevel.Islock()) {
			mNextLevel = mCurrentLevel;
		}
	}

	public GameLevel next() {

		// update(mNextLevel) then computes the level after the new current one; if mNextLevel had
		// been locked it already equalled mCurrentLevel, so next() returns the same level.
		mCurrentLevel = mNextLevel;
		update(mNextLevel);
		return mCurrentLevel;
	}

	public GameLevel current() {

		return mCurrentLevel;
	}

	/**
	 * Marks the current level finished and unlocks the one after it. For example, with level 3
	 * current, level 3 is finished, levelmin becomes 3, level 4 is unlocked and becomes
	 * mNextLevel, and level 3 is returned. An already finished level is returned unchanged and
	 * nothing is unlocked.
	 */
	public GameLevel CurrentLevelFinish() {
		boolean ok = false;
		if (mCurrentLevel.IsFinish()) {
			return mCurrentLevel;
		} else {
			for (GameLevel s : levels) {
				// ok was set on the previous iteration, so this branch runs on the tile right
				// after the current one.
				if (ok) {
					s.SetUnlock();
					mNextLevel = s;
					return mCurrentLevel;
				}
				if (mCurrentLevel.attribute.id == s.attribute.id) {
					mCurrentLevel.SetFinish();
					levelmin = s.attribute.id;
					ok = true;
				}
			}
			if (!ok) {
				GameLevel tempobject = levels.get(0);
				tempobject.SetUnlock();
				mCurrentLevel = tempobject;
				mNextLevel = tempobject;
				return mCurrentLevel;
			}
			// Reached when the finished level was the last one: both pointers move back to the
			// first level.
			mCurrentLevel = levels.get(0);
			mNextLevel = mCurrentLevel;
			return mCurrentLevel;
		}

	}

	public ArrayList<GameLevel> getAllActors() {
		return levels;
	}

	// 关卡关的存档
	public String levelToString() {
		// Only finished levels are saved, as id-space-stars entries each followed by a comma; for
		// example, levels 1 and 2 finished with 3 and 2 stars give "1 3,2 2,". Locked and merely
		// unlocked levels are not stored.
		String str = "";
		for (GameLevel item : levels) {
			if (item.IsFinish()) {

				str += item.attribute.id + " " + item.attribute.star_number
						+ ",";
			}
		}
		Preferences prefs = Gdx.app
				.getPreferences("game-linkup-preferences");
		prefs.putString("fish-level", str);
		prefs.flush();
		return str;
	}

	//读取关卡的存档
	public void StringtoLevel(String str) {
		String[] as = str.split(",");
		int id = 0;
		for (String s : as) {

			// Parts without both an id and a star count are skipped; Integer.valueOf throws
			// NumberFormatException on a non-numeric part.
			String[] aa = s.split(" ");
			if (aa.length > 1) {
				id = Integer.valueOf(aa[0]);
				int star = Integer.valueOf(aa[1]);
				FinishLevel(id, star);
			}

		}
		//解锁最后通关关卡的下一关
		if(id<levels.size())
		{
		// id holds the last parsed id, and since index = id - 1, levels.get(id) is the level after
		// it, so "1 3,2 2," unlocks level 3. With no parsed entry, id stays 0 and the first level
		// is unlocked; after the last level, nothing is.
		GameLevel a =  levels.get(id);
		a.SetUnlock();
		}
	}

	public void FinishLevel(int id, int star) {
		for (GameLevel s : levels) {
			if (s.attribute.id == id) {
				// Stars are stored first, then SetFinish rebuilds the tile; across a load,
				// levelmin ends at the last matched id.
				s.attribute.star_number = star;
				s.SetFinish();
				levelmin = id;
				break;
			}
		}
	}

	public void init(ClickListener selectlevel) {
		int i = 1;
		GameLevel.lockNinePatch = Assets.mColorRedPath;
		GameLevel.unlockNinePatch = Assets.mColorBlackPath;
		GameLevel.finishNinePatch = Assets.mColorGreenPath;
		// Ids run 1 to 36 in list order, matching the index = id - 1 rule; only level 1 calls
		// SetUnlock here, and its chain sets the id first because SetUnlock's update writes the id
		// label.
		levels.add(new GameLevel().id(i++).row(4).time(0).col(4)
				.SetClick(selectlevel).left().SetUnlock());
		levels.add(new GameLevel().id(i++).row(4).time(0).col(4)
				.SetClick(selectlevel).right().single(3));
		levels.add(new GameLevel().id(i++).row(4).time(0).col(5)
				.SetClick(selectlevel).right());
		levels.add(new GameLevel().id(i++).row(4).time(0).col(5)
				.SetClick(selectlevel).left().single(3));

		levels.add(new GameLevel().id(i++).row(4).time(0).col(6)
				.SetClick(selectlevel).tb());
		levels.add(new GameLevel().id(i++).row(4).time(0).col(6)
				.SetClick(selectlevel).tbc().single(3));

		levels.add(new GameLevel().id(i++).row(5).time(0).col(6).fade()
				.SetClick(selectlevel).lrc().single(3));
		levels.add(new GameLevel().id(i++).row(5).time(1).col(6)
				.SetClick(selectlevel).lr().single(5));
		levels.add(new GameLevel().id(i++).row(6).time(0).col(6)
				.SetClick(selectlevel).center().single(3));
		levels.add(new GameLevel().id(i++).row(6).time(1).col(6)
				.SetClick(selectlevel).surround().single(7));

		levels.add(new GameLevel().id(i++).row(5).time(0).col(8).fade()
				.SetClick(selectlevel).lrc().single(5));
		levels.add(new GameLevel().id(i++).row(5).time(1).col(8)
				.SetClick(selectlevel).lr().single(9));
		levels.add(new GameLevel().id(i++).row(6).time(0).col(7)
				.SetClick(selectlevel).top().single(5));
		levels.add(new GameLevel().id(i++).row(6).time(1).col(7)
				.SetClick(selectlevel).bottom().single(9));

		levels.add(new GameLevel().id(i++).row(6).time(0).col(8).fade()
				.SetClick(selectlevel).center().single(7));
		levels.add(new GameLevel().id(i++).row(6).time(1).col(8)
				.SetClick(selectlevel).surround().single(11));
		levels.add(new GameLevel().id(i++).row(5).col(10)
				.SetClick(selectlevel).lrc().single(7));
		levels.add(new GameLevel().id(i++).row(5).col(10)
				.SetClick(selectlevel).lr().single(9));
		levels.add(new GameLevel().id(i++).row(6).col(9)
				.SetClick(selectlevel).lr().single(9));
		levels.add(new GameLevel().id(i++).row(6).col(9)
				.SetClick(selectlevel).lrc().single(11));

		levels.add(new GameLevel().id(i++).row(6).col(10).fade()
				.SetClick(selectlevel).single(1).center());
		levels.add(new GameLevel().id(i++).row(6).col(10)
				.SetClick(selectlevel).single(1).surround());
		levels.add(new GameLevel().id(i++).row(6).col(10)
				.SetClick(selectlevel).single(1).surround());

		levels.add(new GameLevel().id(i++).row(6).col(11).fade()
				.SetClick(selectlevel).single(2));
		levels.add(new GameLevel().id(i++).row(6).col(11)
				.SetClick(selectlevel).single(3));
		levels.add(new GameLevel().id(i++).row(6).col(11)
				.SetClick(selectlevel).single(3));

		levels.add(new GameLevel().id(i++).row(6).col(12).fade()
				.SetClick(selectlevel).single(12));
		levels.add(new GameLevel().id(i++).row(6).col(12)
				.SetClick(selectlevel).single(16));
		levels.add(new GameLevel().id(i++).row(6).col(12)
				.SetClick(selectlevel).single(20));
		levels.add(new GameLevel().id(i++).row(6).col(12)
				.SetClick(selectlevel).single(24));

		levels.add(new GameLevel().id(i++).row(7).col(12).fade()
				.SetClick(selectlevel).single(10));
		levels.add(new GameLevel().id(i++).row(7).col(12)
				.SetClick(selectlevel).single(14));
		levels.add(new GameLevel().id(i++).row(7).col(12)
				.SetClick(selectlevel).single(18));
		levels.add(new GameLevel().id(i++).row(7).col(12)
				.SetClick(selectlevel).single(22));
		levels.add(new GameLevel().id(i++).row(7).col(12)
				.SetClick(selectlevel).single(26));
		levels.add(new GameLevel().id(i++).row(7).col(12).fade()
				.SetClick(selectlevel).single(30));
		mCurrentLevel = levels.get(0);
		mNextLevel = mCurrentLevel;

		window = new Table("window");
		window.setWidth(getWidth());
		window.setHeight(getHeight());
		window.setX(0);
		window.setY(0);

		int r = 0, c = 0;
		// Three pages of row x col = 12 tiles hold the levels, and the loops below fetch indices 0
		// to 35 exactly, so the list must contain at least 36 levels or levels.get throws.
		int row = 3, col = 4;
		Table table = new Table();
		pageTable = new Table();
		scroll = new MyFlickScrollPane(table);
		scroll.setCullingArea(new Rectangle(0, 0, 800, 480));
		scroll.setPageListen(new MyFlickScrollPane.PageChange() {

			@Override
			public void changePage(int page) {
				// Resets every indicator dot to black, then paints the dot for page green; page
				// must index one of the three dots added below.
				for (Actor a : pageTable.getChildren()) {
					Image s = (Image) a;

					s.setDrawable(new NinePatchDrawable(Assets.mColorBlackPath));
				}
				((Image) pageTable.getChildren().get(page))
						.setDrawable(new NinePatchDrawable(Assets.mColorGreenPath));
			}
		});

		// One page is 800 wide: each tile takes page_padding 64 plus width 120 = 184, four tiles
		// give 736, and the 64-wide spacer cell after each page block brings it to 800.
		scroll.setStep(800);

		scroll.setPage(2);
		window.add(scroll).expand().fill();	
		int padding = 20;
		table.add().height(48);
		int maxWidth = 120;
		int maxHeight = 96;
		int page_padding = 320 / 5;
		for (r = 0; r < row; r++) {
			table.row();
			for (c = 0; c < col; c++) {
				// Each table row holds one grid row of all three pages side by side: page 1 uses
				// r*col + c, page 2 adds row*col = 12 and page 3 adds 24, so r=1, c=2 on page 3 is
				// index 30, which is level 31.
				GameLevel actor = levels.get(r * col + c);
				table.add(actor).padLeft(page_padding)
						.padBottom(padding).width(maxWidth)
						.height(maxHeight);
			}
			table.add().width(page_padding);
			for (c = 0; c < col; c++) {
				GameLevel actor = levels.get(c + row * col + r * col);
				table.add(actor).padLeft(page_padding)
						.padBottom(padding).width(maxWidth)
						.height(maxHeight);
			}
			table.add().width(page_padding);
			for (c = 0; c < col; c++) {
				GameLevel actor = levels.get(c + row * col * 2 + r * col);
				table.add(actor).padLeft(page_padding)
						.padBottom(padding).width(maxWidth)
						.height(maxHeight);
			}
			table.add().width(page_padding);
		}

		window.row();
		pageTable.row();
		int positionpadding = 16;
		pageTable.add(new Image(Assets.mColorGreenPath)).width(positionpadding * 2)
				.height(positionpadding * 2).padRight(positionpadding).padBottom(positionpadding)
				.center();
		pageTable.add(new Image(Assets.mColorBlackPath))
				.width(positionpadding * 2).height(positionpadding * 2)
				.padRight(positionpadding).padBottom(positionpadding).center();
		pageTable.add(new Image(Assets.mColorBlackPath))
				.width(positionpadding * 2).height(positionpadding * 2)
				.padRight(0).padBottom(positionpadding).center();
		window.add(pageTable);
		window.top();
	    addActor(window);
	    // Saved progress is applied after the tiles are placed, then levelmax is set to the real
	    // level count, replacing its initial 10.
	    LoadStage();
		levelmax = levels.size();
	}
Table pageTable;
	private void LoadStage() {
		Preferences prefs = Gdx.app
				.getPreferences("game-linkup-preferences");
		String fishlastlevel = prefs.getString("fish-level");

		StringtoLevel(fishlastlevel);

	}
	public static int levelmin = 1;
	public static int levelmax=10; 

	/**
	 * Only the last level's state decides whether the whole game counts as finished.
	 */
	public boolean AllFinish() {
		GameLevel last = levels.get(levels.size() - 1);

		return last.IsFinish();
	}

	public void show() {
		for (GameLevel item : levels) {
			item.update();
		}
	}
	
	public void ClearProgress()
	{
		for (GameLevel item : levels) {
			item.Setlock(); 
		}
		levelmin = 1;
		levels.get(0).SetUnlock();
		Preferences prefs = Gdx.app
				.getPreferences("game-linkup-preferences");
		// clear() removes every key in this preferences file, not only the saved level string.
		prefs.clear();
		prefs.flush();
	}

}
