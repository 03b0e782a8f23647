/*
 * A stretch-viewport stage that builds the mode selection menu. init creates the score labels and
 * six mode cards and lays the cards out in one horizontal row inside a paging scroll pane, with a
 * row of indicator dots below it. It keeps five of the cards in mActors for lookup by id. show()
 * later rewrites the label texts from current scores, so init must run first or the labels are
 * still null.
 */
package com.my.game.linkup.model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.my.game.linkup.Assets;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.Level.LevelManage;

import java.util.ArrayList;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class ModeManage extends Stage {
	Label highscore;
	Label highscore_challenge; 
	Label highscore_flash; 
	Label highscore_ultimate; 
	Label highlevel;
	Label newLabel;
	MyFlickScrollPane scroll;

	/**
	 * Filled by init with the fish, match, challenge, flash and ultimate cards. ModeScreen
	 * searches this list by id to open cards or test whether they are closed.
	 */
	ArrayList<ModeActor> mActors = new ArrayList<ModeActor>();
	public ArrayList<ModeActor> getAllActor() {
		return mActors;
	}

	float xfling = 600;
	float time = 0;
	GameMain gameMain;

	public ModeManage(GameMain main,float width, float height, boolean stretch) {
		super(new StretchViewport(width, height));
		gameMain = main;
	}

	/**
	 * Must run exactly once before show(). The same listener is attached to every card, so the
	 * receiver tells cards apart by their id.
	 */
	public void init(ClickListener listen) {
		
		Label.LabelStyle ls = new Label.LabelStyle();
		ls.font = Assets.mFontSmall;
		ls.fontColor = Color.WHITE;
		
		// The initial texts use ":" with no line break. show() replaces them with ":\n", which
		// puts the number on its own line.
		highscore = new Label(Assets.gLanguage.getHighScoreString() + ":" + gameMain.GetMatchScore(),ls);
		highscore_challenge = new Label(Assets.gLanguage.getHighScoreString() + ":"
				+ gameMain.GetChallengeScore(),ls);

		highscore_flash = new Label(Assets.gLanguage.getHighScoreString() + ":"
				+ gameMain.GetFlashScore(),ls);

		highscore_ultimate = new Label(Assets.gLanguage.getHighScoreString() + ":"
				+ gameMain.GetUltimateScore(),ls);
		
		highlevel = new Label(Assets.gLanguage.getHighLevelString() + ":"
				+ LevelManage.levelmin+"/"
				+ LevelManage.levelmax,ls);
		
		newLabel = new Label(Assets.gLanguage.getNewLevelString(),ls);
		
		// Lable and setRegionActor come before update() because update() reads both fields. Open()
		// also comes first so that update() paints the card green.
		ModeActor fishActor = new ModeActor(Assets.mColorRedPath)
		.name(Assets.gLanguage.getArcadeModeString())
		.Open()
		.SetListen(listen)
		.id(ModeActor.MODE_FISH)
		.setRegionActor(Assets.starfishRegion)
		.Lable(highlevel)
		.update();

		highscore.setAlignment(Align.center);
		highscore_challenge.setAlignment(Align.center);
		highlevel.setAlignment(Align.center);
		highscore_flash.setAlignment(Align.center);
		highscore_ultimate.setAlignment(Align.center);
		newLabel.setAlignment(Align.center);
		
		ModeActor matchActor = new ModeActor(Assets.mColorRedPath)
		.name(Assets.gLanguage.getClassicsModeString())
		.SetListen(listen)
		.id(ModeActor.MODE_MATCH)
		.ShowHighScore()
		.setRegionActor(Assets.scoreloopRegion)
		.Open()
		.Lable(highscore)
		.update();

		ModeActor challengeActor = new ModeActor(Assets.mColorRedPath)
		.name(Assets.gLanguage.getChallengeModeString())
		.SetListen(listen)
		.id(ModeActor.MODE_CHALLENGE)
		.ShowHighScore()
		.setRegionActor(Assets.timeRegion)
		.Open()
		.Lable(highscore_challenge)
		.update();

		ModeActor fadeActor = new ModeActor(Assets.mColorRedPath)
		.name(Assets.gLanguage.getFlashModeString())
		.SetListen(listen)
		.id(ModeActor.MODE_FLASH)
		.ShowHighScore()
		.setRegionActor(Assets.flashRegion)
		.Open()
		.Lable(highscore_flash)
		.update();
		
		ModeActor ultimateActor = new ModeActor(Assets.mColorRedPath)
		.name(Assets.gLanguage.getUltimateModeString())
		.SetListen(listen)
		.id(ModeActor.MODE_ULTIMATE)
		.ShowHighScore()
		.setRegionActor(Assets.ultimateRegion)
		.Open()
		.Lable(highscore_ultimate)
		.update();
		
		// This chain never calls Open(), so the card keeps MODE_CLOSE and is drawn red, and
		// ModeScreen ignores clicks on it.
		ModeActor newActor = new ModeActor(Assets.mColorRedPath)
		.name(Assets.gLanguage.getNewModeString())
		.SetListen(listen)
		.id(ModeActor.MODE_NEW)
		.ShowHighScore()
		.setRegionActor(Assets.keyRegion)
		.Lable(newLabel)
		.update();
		

		// newActor is placed in the layout table below but is not added here, so lookups through
		// getAllActor never find it.
		mActors.add(fishActor);
		mActors.add(matchActor);
		mActors.add(challengeActor);
		mActors.add(fadeActor);
		mActors.add(ultimateActor);
		
		
		Table window = new Table("window");
		window.setWidth(getWidth());
		window.setHeight(getHeight());
		window.setX(0);
		window.setY(0);

		int w = 220;
		int h = 260;

		// Holds the single row of cards and spacer cells that the scroll pane moves.
		final Table table = new Table("row");
		pageTable = new Table();

		table.row();
		scroll = new MyFlickScrollPane(table);
		// Colours every dot black, then the dot at index i green. i must be a valid index into
		// pageTable, and every child of pageTable must be an Image, or the cast fails.
		scroll.setPageListen(new MyFlickScrollPane.PageChange() {
			
			@Override
			public void changePage(int i) {
				// highlight the page indicator of the current page
				for(Actor ac : pageTable.getChildren()){
					Image tImage = (Image)ac;
					tImage.setDrawable(new NinePatchDrawable(Assets.mColorBlackPath));
				}
				
				Image label = (Image) pageTable.getChildren().get(i);
				label.setDrawable(new NinePatchDrawable(Assets.mColorGreenPath));
			}
		});
		// The step of 420 matches the distance from one card to the next: a 220-wide card plus a
		// 200-wide spacer.
		scroll.setStep(420);
		scroll.setPage(5);
		window.add(scroll).expand().fill();

		final int spacing = 140 / 4;
		int gap = 0;
		int l = 200;
		
		// The row is a 290 lead spacer, six 220 cards separated by five 200 spacers, then a 290
		// trailing spacer. That gives 580 + 1320 + 1000 = 2900 units in total.
		table.add().width(290);
		table.add(fishActor).left().expandX().width(w).height(h).padLeft(gap);
		table.add().width(l);
		table.add(matchActor).center().width(w).height(h).padLeft(gap);
		table.add().width(l);
		table.add(challengeActor).right().width(w).height(h).padLeft(gap);
		table.add().width(l);
		table.add(fadeActor).right().width(w).height(h).padLeft(gap);
		table.add().width(l);
		table.add(ultimateActor).right().width(w).height(h).padLeft(gap);
		table.add().width(l);
		table.add(newActor).right().width(w).height(h).padLeft(gap);
		table.add().width(290);
		
		
		window.top();
		window.row();
		
		

		// Six dots, one per card, and changePage indexes them in this order. The first starts
		// green to match the starting page. The last dot has no right padding, so the row has no
		// trailing gap.
		pageTable.add(new Image(Assets.mColorGreenPath))
		.width(32)
		.height(32)
		.padRight(16)
		.padBottom(32)
		.center();
		
		pageTable.add(new Image(Assets.mColorBlackPath))
		.width(32)
		.height(32)
		.padRight(16)
		.padBottom(32)
		.center();
		
		pageTable.add(new Image(Assets.mColorBlackPath))
		.width(32)
		.height(32)
		.padRight(16)
		.padBottom(32)
		.center();
		
		pageTable.add(new Image(Assets.mColorBlackPath))
		.width(32)
		.height(32)
		.padRight(16)
		.padBottom(32)
		.center();
		
		pageTable.add(new Image(Assets.mColorBlackPath))
		.width(32)
		.height(32)
		.padRight(16)
		.padBottom(32)
		.center();
		
		pageTable.add(new Image(Assets.mColorBlackPath))
		.width(32)
		.height(32)
		.padRight(0)
		.padBottom(32)
		.center();
		
		window.add(pageTable);
		
		addActor(window);



		// The fish card is marked as the card that starts in the centre.
		fishActor.current_center = true;
		
		// layoutX is a one-off snapshot of each card's x, taken right after window.layout().
		// Nothing here updates it later.
		window.layout();
		fishActor.layoutX = fishActor.getX();
		matchActor.layoutX = matchActor.getX();
		challengeActor.layoutX = challengeActor.getX();
		fadeActor.layoutX = fadeActor.getX();
		ultimateActor.layoutX = ultimateActor.getX();
		newActor.layoutX = ultimateActor.getX();
	}
	
	Table pageTable; 

	@Override
	public void act(float delta) {
		super.act(delta);
	}



	/**
	 * Builds a standalone red card with two rows, each a 160 by 220 cell with 10 units of padding
	 * that expands and fills. The first row holds the given title and the second a fixed
	 * high-score label.
	 */
	public Table CreateItem(String text) {
		int gap = 10;
		int gaph = 10;
		int w = 160;
		int h = 220;
		
		Label.LabelStyle ls = new Label.LabelStyle();
		ls.font = Assets.mMenuFont;
		ls.fontColor = Color.WHITE;
		
		
		Label highLabel = new Label("最高分: ",ls);
		Label titleLabel = new Label(text,ls);
		Table itemTable = new Table("item");
		itemTable.setBackground(new NinePatchDrawable(Assets.mColorRedPath));
		itemTable.row().fill(true, true).expand(true, true).pad(gap, gaph, gap, gaph)
		.width(w).height(h);
		itemTable.add(titleLabel);
		itemTable.row().fill(true, true).expand(true, true).pad(gap, gaph, gap, gaph)
		.width(w).height(h);
		itemTable.add(highLabel);

		return itemTable;
	}

	/**
	 * Re-reads the scores and the LevelManage level bounds each time it is called, so values
	 * changed after init appear on screen. Each text puts the number on a second line.
	 */
	public void show() {
		highscore.setText(Assets.gLanguage.getHighScoreString() + ":\n"
				+ gameMain.GetMatchScore());
		highscore_challenge.setText(Assets.gLanguage.getHighScoreString() + ":\n"
				+ gameMain.GetChallengeScore());
		
		highscore_flash.setText(Assets.gLanguage.getHighScoreString() + ":\n"
				+ gameMain.GetFlashScore());
		
		highscore_ultimate.setText(Assets.gLanguage.getHighScoreString() + ":\n"
				+ gameMain.GetUltimateScore());
		
		highlevel.setText(Assets.gLanguage.getHighLevelString() + ":\n"
				+ LevelManage.levelmin+"/"
				+ LevelManage.levelmax);
	}

}
