/*
 * Collects the game's textures, regions, nine-patches, animations, particle effects, sounds and
 * fonts in public static fields, loaded through a libGDX AssetManager. InitLan sets the language
 * code, and init() builds the manager and queues files, some of them under that language's folder,
 * so InitLan must run first. After the manager finishes loading, load() copies each asset into its
 * fields, slices sprite sheets into regions and hands some fonts and nine-patches to other
 * classes' static fields. The other Load* methods build atlases straight from internal files,
 * outside the manager. playSound, playBackSound and playSoundLoop play sounds only while their
 * flags are on, and dispose() releases what the manager loaded.
 */
package com.my.game.linkup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.Resolution;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.my.game.lib.animate.ScoreAnimate;
import com.my.game.lib.menu.BackgroundActor;
import com.my.game.lib.ui.Progress;

import java.util.ArrayList;

public class Assets {
	/**
	 * Set only by loadTitle, from the "data/pack" atlas.
	 */
	static TextureAtlas titleAtlas;
	public static TextureRegion mTitleRegion;
	public static TextureRegion mColorBlue;
	public static TextureRegion mColorBrown;
	public static TextureRegion mColorPurple;
	public static TextureRegion mColorYellow;
	public static TextureRegion mColorBlack;
	public static TextureRegion mColorGreen;
	public static TextureRegion mColorPink;
	public static TextureRegion mColorLime;
	public static TextureRegion mColorOrange;
	public static TextureRegion mColorTeal;
	public static TextureRegion mColorRed;
	public static TextureRegion mColorMagenta;
	public static NinePatch mColorRedPath;
	public static NinePatch mColorYellowPath;
	public static NinePatch mColorBluePath;
	public static NinePatch mColorGreenPath;
	public static NinePatch mColorBlackPath;

	public static TextureRegion mLevelRegion;
	public static TextureRegion mScoreRegion;
	public static TextureRegion mPromitRegion;
	public static TextureRegion mRefushRegion;
	public static TextureAtlas backAtlas;

	public static TextureRegion lightRegion;// 有一个光 动画 本地矩形，表示线路
	public static TextureRegion mBackgroundRegion;
	public static TextureRegion mWhiteRegion;
	public static TextureRegion mBlackRegion;
	public static TextureRegion mBlack2Region;
	public static NinePatch mWhiteNinePatch;
	public static NinePatch mBlackNinePatch;
	public static NinePatch mAllBlackNinePatch;
	public static TextureRegion mPauseRegion;
	public static TextureRegion mResumeRegion;
	public static TextureRegion mNewRegion;
	public static TextureRegion mMenuRegion;
	public static TextureRegion mRestartRegion;
	public static TextureRegion mOptionRegion;
	public static TextureRegion mLeaderboardRegion;
	public static TextureRegion mStudyRegion;
	public static TextureRegion mPlayRegion;

	public static TextureRegion mMenuButtonClickRegion;
	public static TextureRegion mMenuButtonReleaseRegion;

	public static Texture mBackTexture;
	private static TextureAtlas mAtlastest3;
	private static TextureAtlas mAtlastest2;
	private static TextureAtlas mAtlastest;
	/**
	 * Filled by Loadllkicon2, Loadllkicon and LoadllkiconPack, and each of them appends. Calling
	 * more than one of them, or one twice, adds further entries, which moves the indexes that
	 * GetIcon reads.
	 */
	public static ArrayList<TextureRegion> mIconRegionsList = new ArrayList<TextureRegion>();
	public static ArrayList<TextureRegion> mLineRegionsList = new ArrayList<TextureRegion>();

	public static float wait_time = 0;

	public static AssetManager manager;
	/**
	 * Appended to by both LoadLound and LoadBackground, so its size depends on which of them have
	 * run.
	 */
	public static ArrayList<TextureRegion> mLoundList = new ArrayList<TextureRegion>();

	public static Animation butterfly;
	public static Animation mSelectAnimation;
	public static ParticleEffect effect;
	public static ParticleEffect movetoEffect;
	private static TextureAtlas mAtlasIconBackground;
	public static TextureRegion mRegionSelectOn;
	public static TextureRegion mRegionSelectOff;
	public static TextureRegion mRegionIconBackground;

	public static TextureAtlas atlasLevel;
	public static TextureRegion starOnRegion;
	public static TextureRegion starOffRegion;
	public static NinePatch starOnNinePatch;
	public static NinePatch starOffNinePatch;
	public static TextureRegion keyRegion;

	public static int emitterIndex = 0;

	private static ParticleEffect particleEffect;

	public static int particleCount = 1;

	/**
	 * Read from the uiskin.json under the current language folder.
	 */
	public static Skin mskSkin;

	public static String lanString;

	/**
	 * s must be non-null, because equals is called on it. Only the exact code "zh" selects Zh and
	 * anything else gets En. lanString also becomes part of asset paths in init, LoadSkin and
	 * LoadFont, so this must run before them.
	 */
	public static void InitLan(String s) {
		lanString = s;
		if (lanString.equals("zh")) {
			gLanguage = new Zh();
		} else {
			gLanguage = new En();
		}
	}

	public static Language gLanguage;

	/**
	 * Only queues work: nothing can be fetched from the manager until its update loop or
	 * finishLoading has completed these entries.
	 */
	public static void init() {
		manager = new AssetManager();
		// Registers the manager with Texture so libGDX can reload managed textures through it
		// after the GL context is lost.
		Texture.setAssetManager(manager);

		// Only one resolution is listed, so it is the one the resolver always picks. The resolver
		// is installed only for TextureAtlas, so the textures, sounds and fonts queued below use
		// the manager's default loaders.
		Resolution[] res = { new Resolution(480, 800, ".480x800") };
		ResolutionFileResolver resolver = new ResolutionFileResolver(new InternalFileHandleResolver(), res);
		manager.setLoader(TextureAtlas.class, new TextureAtlasLoader(resolver));

		manager.load("data/pack", TextureAtlas.class);
		manager.load("data/level/pack", TextureAtlas.class);

		manager.load("data/game/newicon.png", Texture.class);

		manager.load("data/sound/menu.ogg", Sound.class);
		manager.load("data/sound/remove.ogg", Sound.class);
		manager.load("data/sound/yes.ogg", Sound.class);
		manager.load("data/sound/go.ogg", Sound.class);
		manager.load("data/sound/bomb.ogg", Sound.class);
		manager.load("data/sound/select.ogg", Sound.class);
		manager.load("data/sound/select_error.ogg", Sound.class);
		manager.load("data/sound/timer.ogg", Sound.class);
		manager.load("data/sound/refush.ogg", Sound.class);
		manager.load("data/sound/coin.ogg", Sound.class);
		manager.load("data/sound/gameover.ogg", Sound.class);

		manager.load("data/star.png", Texture.class);
		// Both language-dependent font paths are built from lanString, so they break if InitLan
		// has not run.
		manager.load("data/" + lanString + "/menu32.fnt", BitmapFont.class);
		manager.load("data/font/gamescreenzhb.fnt", BitmapFont.class);
		manager.load("data/font/game_score.fnt", BitmapFont.class);
		manager.load("data/font/progressfont.fnt", BitmapFont.class);
		manager.load("data/" + lanString + "/fontsmall.fnt", BitmapFont.class);

		manager.load("data/ui/metro.png", Texture.class);
		manager.load("data/background/pack", TextureAtlas.class);
		manager.load("data/toolbar/pack", TextureAtlas.class);

		manager.load("data/back/back.png", Texture.class);

		manager.load("data/mode/scoreloop.png", Texture.class);
		manager.load("data/mode/starfish.png", Texture.class);
		manager.load("data/mode/time.png", Texture.class);
		manager.load("data/mode/eye.png", Texture.class);
		manager.load("data/mode/ultimate.png", Texture.class);

		manager.load("data/toolbar/pause.png", Texture.class);
		manager.load("data/toolbar/back.png", Texture.class);
		manager.load("data/toolbar/back2.png", Texture.class);
	}

	public static boolean pre_load = false;

	/**
	 * Calls every extraction step in a fixed order and always returns true. LoadLevel calls
	 * manager.get without checking first, so it throws if the level atlas or star.png is not
	 * finished loading. Most of the other steps check isLoaded and leave their fields unset when a
	 * file is missing. Loadllkicon2 appends, so a second call doubles the icon list.
	 */
	public static boolean load(int loadprogress, float loadtime) {
		LoadLevel();
		LoadSkin();
		Loadllkicon2();
		LoadSound();
		LoadFont();
		LoadUi();
		LoadBackground();
		LoadToolbar();
		LoadBack();
		LoadMode();

		return true;

	}

	/**
	 * The atlas is built directly from internal files rather than through the manager, so
	 * dispose() does not release its textures.
	 */
	private static void LoadLine() {
		String file = "data/line/pack";
		TextureAtlas a = new TextureAtlas(Gdx.files.internal(file), Gdx.files.internal("data/line"));
		lightRegion = a.findRegion("light");
	}

	/**
	 * Each image gets linear filtering, and its top-left corner is cut out as a region: 128x128
	 * for the mode images and 64x64 for the three toolbar images. If a file is not loaded, its
	 * field keeps whatever it held before, which starts as null.
	 */
	private static void LoadMode() {

		if (manager.isLoaded("data/mode/scoreloop.png")) {
			Texture temp = manager.get("data/mode/scoreloop.png", Texture.class);
			temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			scoreloopRegion = new TextureRegion(temp, 0, 0, 128, 128);
		}
		if (manager.isLoaded("data/mode/starfish.png")) {
			Texture temp = manager.get("data/mode/starfish.png", Texture.class);
			temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			starfishRegion = new TextureRegion(temp, 0, 0, 128, 128);
		}
		if (manager.isLoaded("data/mode/time.png")) {
			Texture temp = manager.get("data/mode/time.png", Texture.class);
			temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			timeRegion = new TextureRegion(temp, 0, 0, 128, 128);
		}
		if (manager.isLoaded("data/mode/eye.png")) {
			Texture temp = manager.get("data/mode/eye.png", Texture.class);
			temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			flashRegion = new TextureRegion(temp, 0, 0, 128, 128);
		}

		if (manager.isLoaded("data/mode/ultimate.png")) {
			Texture temp = manager.get("data/mode/ultimate.png", Texture.class);
			temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			ultimateRegion = new TextureRegion(temp, 0, 0, 128, 128);
		}
		if (manager.isLoaded("data/toolbar/pause.png")) {
			Texture temp = manager.get("data/toolbar/pause.png", Texture.class);
			temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			pauseRegion = new TextureRegion(temp, 0, 0, 64, 64);
		}
		if (manager.isLoaded("data/toolbar/back.png")) {
			Texture temp = manager.get("data/toolbar/back.png", Texture.class);
			temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			backRegion = new TextureRegion(temp, 0, 0, 64, 64);
		}
		if (manager.isLoaded("data/toolbar/back2.png")) {
			Texture temp = manager.get("data/toolbar/back2.png", Texture.class);
			temp.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			back2Region = new TextureRegion(temp, 0, 0, 64, 64);
		}

	}

	/**
	 * Has no isLoaded guard, unlike most loaders here. starOnRegion and starOffRegion come from
	 * the atlas entries "level1" and "level2", and starsRegion covers the whole of star.png.
	 */
	private static void LoadLevel() {
		atlasLevel = manager.get("data/level/pack", TextureAtlas.class);
		starOnRegion = atlasLevel.findRegion("level1");
		starOffRegion = atlasLevel.findRegion("level2");
		starOnNinePatch = new NinePatch(starOnRegion);
		starOffNinePatch = new NinePatch(starOffRegion);
		keyRegion = atlasLevel.findRegion("suo");

		Texture temp = manager.get("data/star.png", Texture.class);
		starsRegion = new TextureRegion(temp);
	}

	public static TextureRegion timeRegion;
	public static TextureRegion flashRegion;
	public static TextureRegion scoreloopRegion;
	public static TextureRegion starfishRegion;
	public static TextureRegion mchangeToolbarRegion;
	public static TextureRegion mbombToolbarRegion;
	public static TextureRegion mhelpToolbarRegion;
	public static TextureRegion mRefushToolbarRegion;

	public static TextureRegion pauseRegion;
	public static TextureRegion backRegion;
	public static TextureRegion back2Region;
	public static TextureRegion ultimateRegion;
	public static TextureRegion starsRegion;

	/**
	 * Appends three regions from a directly built atlas. Together with LoadBackground's three
	 * entries, mLoundList can reach six.
	 */
	private static void LoadLound() {
		String file = "data/lound/pack";
		TextureAtlas a = new TextureAtlas(Gdx.files.internal(file), Gdx.files.internal("data/lound"));
		mLoundList.add(a.findRegion("lound1"));
		mLoundList.add(a.findRegion("lound2"));
		mLoundList.add(a.findRegion("lound3"));
	}

	/**
	 * Six frames at 0.1 seconds each, so one pass through the animation lasts 0.6 seconds.
	 */
	private static void LoadButterfly() {
		String file = "data/animation/pack";
		TextureAtlas a = new TextureAtlas(Gdx.files.internal(file), Gdx.files.internal("data/animation"));

		butterfly = new Animation(0.1f, a.findRegion("butterfly11"), a.findRegion("butterfly12"), a.findRegion("butterfly13"),
				a.findRegion("butterfly14"), a.findRegion("butterfly15"), a.findRegion("butterfly16"));
	}

	/**
	 * Depends on lanString, because the skin file sits in the language folder.
	 */
	public static void LoadSkin() {

		mskSkin = new Skin(Gdx.files.internal("data/" + lanString + "/uiskin.json"));
	}

	public static ParticleEffect getEffect() {
		return particleEffect;
	}

	void LoadEffect() {

	}

	/**
	 * The effect is started at once at (100, 100). setDuration takes milliseconds, so 1000000
	 * keeps the emitters running for 1000 seconds, about 16.7 minutes.
	 */
	public static void LoadParticle() {

		movetoEffect = new ParticleEffect();
		movetoEffect.load(Gdx.files.internal("data/line/test.p"), Gdx.files.internal("data/line"));
		movetoEffect.start();
		movetoEffect.setPosition(100, 100);
		movetoEffect.setDuration(1000000);
	}

	/**
	 * back.png holds 32px tiles: white at (0,0), black at (32,0) and a second black at (0,32). The
	 * 6px borders keep 6px corners fixed while the 20x20 centre stretches. BackgroundActor takes
	 * the 1px-border black patch, so it has no patch until this has run with the file loaded.
	 */
	public static void LoadBack() {
		if (manager.isLoaded("data/back/back.png")) {
			mBackTexture = manager.get("data/back/back.png", Texture.class);
			final int w = 32;
			mWhiteRegion = new TextureRegion(mBackTexture, 0, 0, w, w);
			mBlackRegion = new TextureRegion(mBackTexture, w, 0, w, w);
			mBlack2Region = new TextureRegion(mBackTexture, 0, w, w, w);
			mWhiteNinePatch = new NinePatch(mWhiteRegion, 6, 6, 6, 6);
			mBlackNinePatch = new NinePatch(mBlackRegion, 6, 6, 6, 6);
			mAllBlackNinePatch = new NinePatch(mBlack2Region, 1, 1, 1, 1);

			BackgroundActor.mNinePatch = mAllBlackNinePatch;
		}

	}

	/**
	 * findRegion returns null for a missing name, so a renamed atlas entry leaves that toolbar
	 * field null. The atlas entry "find" supplies the help region.
	 */
	public static void LoadToolbar() {
		if (manager.isLoaded("data/toolbar/pack")) {
			toolbarAtlas = manager.get("data/toolbar/pack", TextureAtlas.class);
			mRefushToolbarRegion = toolbarAtlas.findRegion("refresh");
			mbombToolbarRegion = toolbarAtlas.findRegion("bomb");
			mhelpToolbarRegion = toolbarAtlas.findRegion("find");
			mBackRegion = toolbarAtlas.findRegion("back");

		}

	}

	public static TextureAtlas toolbarAtlas;
	public static TextureRegion mBackRegion;
	static Texture menuTexture;

	/**
	 * Cuts a 6x6 grid of 85px cells, giving 36 icons. The outer loop walks columns (x) and the
	 * inner loop walks rows (y), so icon index = column*6 + row. Rows 4 and 5 are shifted down
	 * 1px, and column 5 (rows 0 to 3) is shifted right 1px. Example: column 5, row 5 gives (425,
	 * 426), and column 5, row 2 gives (426, 170). The sheet must therefore be at least 511px in
	 * each direction.
	 */
	public static void Loadllkicon2() {
		int width = 85;
		if (manager.isLoaded("data/game/newicon.png")) {
			menuTexture = manager.get("data/game/newicon.png", Texture.class);
			menuTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

			for (int i = 0; i < 6; i++) {
				for (int j = 0; j < 6; j++)
					if (j == 5 || j == 4)
						mIconRegionsList.add(new TextureRegion(menuTexture, i * width, j * width + 1, width, width));
					else if (i == 5) {
						mIconRegionsList.add(new TextureRegion(menuTexture, i * width + 1, j * width, width, width));
					} else {
						mIconRegionsList.add(new TextureRegion(menuTexture, i * width, j * width, width, width));
					}
			}
		}
	}

	/**
	 * Same 6x6 grid of 85px cells, with no 1px corrections. It also appends, so it should not be
	 * combined with Loadllkicon2.
	 */
	public static void Loadllkicon() {
		int width = 85;
		if (manager.isLoaded("data/game/newicon.png")) {
			menuTexture = manager.get("data/game/newicon.png", Texture.class);
			menuTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

			for (int i = 0; i < 6; i++) {
				for (int j = 0; j < 6; j++)
					mIconRegionsList.add(new TextureRegion(menuTexture, i * width, j * width, width, width));
			}
		}
	}

	/**
	 * Looks up regions named "icon (1)" through "icon (36)" in order, adding null for any name
	 * that is missing. It overwrites mAtlastest.
	 */
	public static void LoadllkiconPack() {
		String file = "data/game/pack";
		mAtlastest = new TextureAtlas(Gdx.files.internal(file), Gdx.files.internal("data/game"));
		for (int i = 1; i <= 36; i++) {
			mIconRegionsList.add(mAtlastest.findRegion("icon (" + i + ")"));
		}
	}

	/**
	 * Reuses mAtlastest, replacing any atlas LoadllkiconPack stored there. The bomb animation has
	 * 11 frames at 0.15 seconds each, so a full pass takes 1.65 seconds.
	 */
	public static void LoadBird() {
		String file = "data/1/pack";
		mAtlastest = new TextureAtlas(Gdx.files.internal(file), Gdx.files.internal("data/1"));
		mLineRegionsList.add(mAtlastest.findRegion("box02_feather.png"));
		mLineRegionsList.add(mAtlastest.findRegion("box03_feather.png"));
		mLineRegionsList.add(mAtlastest.findRegion("box04_feather.png"));
		mLineRegionsList.add(mAtlastest.findRegion("box05_feather.png"));

		file = "data/2/pack";
		mAtlastest2 = new TextureAtlas(Gdx.files.internal(file), Gdx.files.internal("data/2"));
		mSelectAnimation = new Animation(0.15f, mAtlastest2.findRegion("itemBomb_001.png"), mAtlastest2.findRegion("itemBomb_002.png"),
				mAtlastest2.findRegion("itemBomb_003.png"), mAtlastest2.findRegion("itemBomb_004.png"), mAtlastest2.findRegion("itemBomb_005.png"),
				mAtlastest2.findRegion("itemBomb_006.png"), mAtlastest2.findRegion("itemBomb_007.png"), mAtlastest2.findRegion("itemBomb_008.png"),
				mAtlastest2.findRegion("itemBomb_009.png"), mAtlastest2.findRegion("itemBomb_010.png"), mAtlastest2.findRegion("itemBomb_011.png"));
	}

	/**
	 * The same "yun" region is added three times, so all three entries point at one region.
	 */
	private static void LoadBackground() {
		if (manager.isLoaded("data/background/pack")) {
			backAtlas = manager.get("data/background/pack", TextureAtlas.class);
			mBackgroundRegion = backAtlas.findRegion("back");

			mLoundList.add(backAtlas.findRegion("yun"));
			mLoundList.add(backAtlas.findRegion("yun"));
			mLoundList.add(backAtlas.findRegion("yun"));

		}
	}

	/**
	 * The top row of metro.png holds twelve 32x32 swatches, read left to right from magenta at x=0
	 * to yellow at x=352, so the sheet must be at least 384px wide. Because the nine-patches have
	 * zero borders, the whole swatch stretches.
	 */
	private static void LoadUi() {
		if (manager.isLoaded("data/ui/metro.png")) {
			Texture temp = manager.get("data/ui/metro.png", Texture.class);
			int i = 0;
			mColorMagenta = new TextureRegion(temp, i, 0, 32, 32);
			i += 32;
			mColorPurple = new TextureRegion(temp, i, 0, 32, 32);
			i += 32;
			mColorTeal = new TextureRegion(temp, i, 0, 32, 32);
			i += 32;
			mColorLime = new TextureRegion(temp, i, 0, 32, 32);
			i += 32;
			mColorBrown = new TextureRegion(temp, i, 0, 32, 32);
			i += 32;
			mColorPink = new TextureRegion(temp, i, 0, 32, 32);
			i += 32;
			mColorOrange = new TextureRegion(temp, i, 0, 32, 32);
			i += 32;
			mColorBlue = new TextureRegion(temp, i, 0, 32, 32);
			i += 32;
			mColorRed = new TextureRegion(temp, i, 0, 32, 32);
			i += 32;
			mColorGreen = new TextureRegion(temp, i, 0, 32, 32);
			i += 32;
			mColorBlack = new TextureRegion(temp, i, 0, 32, 32);
			i += 32;
			mColorYellow = new TextureRegion(temp, i, 0, 32, 32);

			mColorBlackPath = new NinePatch(mColorBlack, 0, 0, 0, 0);
			mColorRedPath = new NinePatch(mColorRed, 0, 0, 0, 0);
			mColorBluePath = new NinePatch(mColorBlue, 0, 0, 0, 0);
			mColorYellowPath = new NinePatch(mColorYellow, 0, 0, 0, 0);
			mColorGreenPath = new NinePatch(mColorGreen, 0, 0, 0, 0);
		}
	}

	/**
	 * The texture is created directly rather than queued on the manager, so dispose() does not
	 * free it and the caller must.
	 */
	public static Texture loadTexture(String file) {
		return new Texture(Gdx.files.internal(file));
	}

	/**
	 * The atlas is held only in a local variable, but its regions keep its textures in use.
	 */
	public static void LoadState() {
		String file = "data/menu/pack";
		TextureAtlas mAtlasMenu = new TextureAtlas(Gdx.files.internal(file), Gdx.files.internal("data/menu"));

		mLevelRegion = mAtlasMenu.findRegion("levelhd");
		mScoreRegion = mAtlasMenu.findRegion("scorehd");
		mPromitRegion = mAtlasMenu.findRegion("promithd");
		mRefushRegion = mAtlasMenu.findRegion("refushhd");

	}

	/**
	 * mMenuRegion reuses the "restarthd" region, the same one mRestartRegion uses. The button
	 * sheet stacks two 350x84 states: the click state at y=0 and the release state at y=84.
	 */
	public static void LoadMenu() {
		String file = "data/menu/pack2";
		TextureAtlas mAtlasMenu = new TextureAtlas(Gdx.files.internal(file), Gdx.files.internal("data/menu"));

		mNewRegion = mAtlasMenu.findRegion("newhd");
		mResumeRegion = mAtlasMenu.findRegion("resumehd");
		mRestartRegion = mAtlasMenu.findRegion("restarthd");
		mOptionRegion = mAtlasMenu.findRegion("optionhd");

		mStudyRegion = mAtlasMenu.findRegion("studyhd");
		mLeaderboardRegion = mAtlasMenu.findRegion("leaderboardhd");

		mMenuRegion = mAtlasMenu.findRegion("restarthd");

		Texture temp = new Texture("data/menu/menu_button_hd.png");
		mMenuButtonClickRegion = new TextureRegion(temp, 0, 0, 350, 84);
		mMenuButtonReleaseRegion = new TextureRegion(temp, 0, 84, 350, 84);

	}

	public static Sound mMenuSound;
	public static Sound mRemoveSound;
	public static Sound mYesSound;
	public static Sound mBeginSound;
	public static Sound mBombSound;
	public static Sound mSelectSound;
	public static Sound mSelectErrorSound;
	public static Sound mTimerSound;
	public static Sound mRefushSound;
	public static Sound mCoinSound;
	public static Sound mGameOverSound;
	/**
	 * bsound controls playSound and playSoundLoop, and bsoundMusic controls playBackSound.
	 */
	public static boolean bsound = true;
	public static boolean bsoundMusic = true;

	/**
	 * Each sound is optional: a file that is not loaded leaves its field unset, and passing that
	 * null to a play helper while the flag is on would throw.
	 */
	public static void LoadSound() {
		if (manager.isLoaded("data/sound/menu.ogg")) {
			mMenuSound = manager.get("data/sound/menu.ogg", Sound.class);
		}
		if (manager.isLoaded("data/sound/remove.ogg")) {
			mRemoveSound = manager.get("data/sound/remove.ogg", Sound.class);
		}
		if (manager.isLoaded("data/sound/yes.ogg")) {
			mYesSound = manager.get("data/sound/yes.ogg", Sound.class);
		}

		if (manager.isLoaded("data/sound/go.ogg")) {
			mBeginSound = manager.get("data/sound/go.ogg", Sound.class);
		}
		if (manager.isLoaded("data/sound/bomb.ogg")) {
			mBombSound = manager.get("data/sound/bomb.ogg", Sound.class);
		}

		if (manager.isLoaded("data/sound/select.ogg")) {
			mSelectSound = manager.get("data/sound/select.ogg", Sound.class);
		}
		if (manager.isLoaded("data/sound/select_error.ogg")) {
			mSelectErrorSound = manager.get("data/sound/select_error.ogg", Sound.class);
		}
		if (manager.isLoaded("data/sound/timer.ogg")) {
			mTimerSound = manager.get("data/sound/timer.ogg", Sound.class);
		}

		if (manager.isLoaded("data/sound/refush.ogg")) {
			mRefushSound = manager.get("data/sound/refush.ogg", Sound.class);
		}

		if (manager.isLoaded("data/sound/coin.ogg")) {
			mCoinSound = manager.get("data/sound/coin.ogg", Sound.class);
		}

		if (manager.isLoaded("data/sound/gameover.ogg")) {
			mGameOverSound = manager.get("data/sound/gameover.ogg", Sound.class);
		}

	}

	public static BitmapFont mMenuFont;
	public static BitmapFont mGameScreenFont;
	public static BitmapFont mGameScreenFontzh;

	public static BitmapFont mGameScreenScore;

	public static BitmapFont mProgressFontzh;
	public static BitmapFont mFontSmall;

	public static BitmapFont mGameScreenFontzhMax;

	/**
	 * Every font gets linear filtering on its page texture. The gamescreenzhb font is also handed
	 * to ScoreAnimate.fontmax and the progress font to Progress.mBitmapFont, so those classes
	 * depend on this having run.
	 */
	public static void LoadFont() {
		String file = "data/" + lanString + "/menu32.fnt";

		if (manager.isLoaded(file)) {
			mMenuFont = manager.get(file, BitmapFont.class);
			mMenuFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}

		file = "data/font/gamescreenzhb.fnt";
		if (manager.isLoaded(file)) {
			mGameScreenFontzhMax = manager.get(file, BitmapFont.class);
			ScoreAnimate.fontmax = mGameScreenFontzhMax;
			ScoreAnimate.fontmax.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}

		file = "data/font/game_score.fnt";
		if (manager.isLoaded(file)) {
			mGameScreenScore = manager.get(file, BitmapFont.class);
			mGameScreenScore.getData().setScale(1.0f);
			mGameScreenScore.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}

		file = "data/font/progressfont.fnt";
		if (manager.isLoaded(file)) {
			mProgressFontzh = manager.get(file, BitmapFont.class);
			mProgressFontzh.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			Progress.mBitmapFont = mProgressFontzh;
		}

		file = "data/" + lanString + "/fontsmall.fnt";

		if (manager.isLoaded(file)) {
			mFontSmall = manager.get(file, BitmapFont.class);
			mFontSmall.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}

	}

	/**
	 * Plays at full volume, 1.0, only while bsound is on.
	 */
	public static void playSound(Sound sound) {
		if (bsound)
			sound.play(1.0f);
	}

	public static void playBackSound(Sound sound) {
		if (bsoundMusic)
			sound.play(1.0f);
	}

	/**
	 * stop() first halts every playing instance of this sound, so repeated calls leave a single
	 * looping instance. The id returned by play picks that instance for setLooping.
	 */
	public static void playSoundLoop(Sound sound) {
		if (bsound) {
			sound.stop();
			long id = sound.play(1.0f);
			sound.setLooping(id, true);
		}

	}

	/**
	 * Icon numbers start at 1, so icon 1 maps to list index 0. With 36 icons, GetIcon(36) returns
	 * index 35 and GetIcon(0) or GetIcon(37) returns null.
	 */
	public static TextureRegion GetIcon(int icon) {
		icon -= 1;
		if (icon < 0 || icon >= mIconRegionsList.size())
			return null;
		return mIconRegionsList.get(icon);
	}

	/**
	 * Returns false until the font has finished loading, so a caller can poll it. It reads the
	 * same file as LoadFont, so mGameScreenFontzh and mGameScreenFontzhMax end up as one object.
	 */
	public static boolean loadLoadFont() {
		boolean succeed = false;
		String file = "data/font/gamescreenzhb.fnt";
		if (manager.isLoaded(file)) {
			mGameScreenFontzh = manager.get(file, BitmapFont.class);
			succeed = true;
		}
		return succeed;
	}

	/**
	 * Returns false until the title atlas is available, which lets a loading screen show the title
	 * before load() runs.
	 */
	public static boolean loadTitle() {
		boolean succeed = false;
		if (manager.isLoaded("data/pack")) {
			titleAtlas = manager.get("data/pack", TextureAtlas.class);
			mTitleRegion = titleAtlas.findRegion("title");
			succeed = true;

		}
		return succeed;
	}

	/**
	 * Frees only what the manager loaded. Atlases built with new TextureAtlas, the LoadMenu button
	 * texture and textures from loadTexture are not released here.
	 */
	public static void dispose() {
		manager.dispose();
	}

}
