/*
 * Runs the fish game mode: it owns a GameWorld and the WorldRender that draws it, receives the
 * world's state callbacks, and switches the game between itself and two inner screens. NewFishGame
 * starts a round by registering this screen as the world's listener, starting the world with the
 * given attributes and binding the renderer to it. A game over or timeout fills and shows the
 * inner result screen. A pause shows the inner pause screen, whose resume button comes back here
 * through GameResume. Each switch clears the shared CameraCenter input and adds back only the
 * stage of the screen being shown.
 */
package com.my.game.linkup.screen;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.my.game.lib.ScreenBase;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameAttribute;
import com.my.game.linkup.GameConstant;
import com.my.game.linkup.GameMain;
import com.my.game.linkup.menu.MainScreen;
import com.my.game.linkup.world.GameWorld;
import com.my.game.linkup.world.WorldRender;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class FishGameScreen extends ScreenBase implements ClickListener, GameWorld.GameState,
        com.my.game.linkup.screen.GamePauseScreen.GamePauseListen {
    GameWorld mWorld = new GameWorld();
    WorldRender mWorldRender;
    /**
     * Result screen for a fish round, built once in the constructor and refreshed in show. Being
     * an inner class, it reads the outer mattr and uses the outer next and restart for its
     * buttons.
     */
    public class GameOverScreen extends ScreenBase implements ClickListener {
        private com.my.game.linkup.screen.GameOverScreen.GameOverListen mGameOverListen;
        public static final int NEXT_GAME = 1;
        private float windowHeight = 280;
        public static final int RESTART_GAME = 2;
        public static final int RETURN_MENU = 4;
        private int ww = 400;
        private float windowWidth = 400;
        public boolean isSuccess = false;


        Camera mCamera = CameraCenter.getInstance().getCamera480();
        Stage msStage = new Stage(new StretchViewport(800, 480));
        Skin skin = Assets.mskSkin;
        GameMain main;
        ImageButton starButton;
        ImageButton starButton1;
        ImageButton starButton2;
        Window window;
        SpriteBatch mSpriteBatch;
        FontButton preButton;
        FontButton nextButton;
        FontButton menuButton;
        Label highText;
        Label currentText;

        /**
         * The button ids are what click switches on. layout is called last because it places the
         * buttons and labels created above it.
         */
        public GameOverScreen(GameMain game) {
            super(game);
            msStage.getViewport().setCamera(mCamera);

            main = game;
            mSpriteBatch = new SpriteBatch();
            preButton = new FontButton(Assets.gLanguage.getRestart(), skin).id(RESTART_GAME);
            nextButton = new FontButton(Assets.gLanguage.getNextLevel(), skin).id(NEXT_GAME);
            menuButton = new FontButton(Assets.gLanguage.getMenuString(), skin).id(RETURN_MENU);
            highText = new Label("", Assets.mskSkin);
            currentText = new Label("", Assets.mskSkin);
            preButton.addListener(new ClickListener.Click(this));
            nextButton.addListener(new ClickListener.Click(this));
            menuButton.addListener(new ClickListener.Click(this));
            layout();

        }

        /**
         * Builds the window with every star lit; show later swaps each star's images, so nothing
         * here depends on the round's result. The stage is cleared first so a repeated call leaves
         * a single window.
         */
        public void layout() {
            msStage.clear();
            msStage.getViewport().setCamera(mCamera);
            String titleString=Assets.gLanguage.getSuccess();

            window = new Window(titleString, Assets.mskSkin.get(Window.WindowStyle.class));
            window.setWidth(windowWidth);
            window.setHeight(windowHeight);
            // On the 800 by 480 stage, a 400 by 280 window at (200,100) leaves 200 units on each
            // side and 100 above and below, which centres it.
            window.setX(200);
            window.setY(100);
            TextureRegion region;
            region = Assets.starOnRegion;
            starButton = new ImageButton(new TextureRegionDrawable(region), new TextureRegionDrawable(region), new TextureRegionDrawable(region));
            starButton1 = new ImageButton(new TextureRegionDrawable(region), new TextureRegionDrawable(region), new TextureRegionDrawable(region));
            starButton2 = new ImageButton(new TextureRegionDrawable(region), new TextureRegionDrawable(region), new TextureRegionDrawable(region));
            Table row = new Table("row0");
            row.row();
            row.add(highText);
            row.row().center();
            row.add(currentText);
            row.row().center();
            Table row1 = new Table("row1");
            row1.row().pad(10, 10, 10, 10);
            row1.add(starButton);
            row1.add(starButton1);
            row1.add(starButton2);
            Table row2 = new Table("row2");
            row2.row().width(100).pad(30, 10, 30, 10);
            row2.add(preButton).left();
            row2.add(menuButton).center();
            row2.add(nextButton).right();
            row.add(row1);
            row.row();
            row.add(row2);
            window.add(row);
            window.center();
            msStage.addActor(window);
        }

        public void SetListenScreen(com.my.game.linkup.screen.GameOverScreen.GameOverListen screen) {
            mGameOverListen = screen;
        }

        /**
         * Reads the finish time, max combo and star count from mattr, so it must run after
         * NewFishGame has set mattr. The title and sound follow isSuccess, which callers set
         * before calling show.
         */
        @Override
        public void show() {
            mGameMain.mActionResolver.showAd();
            if (isSuccess) {

                window.getTitleLabel().setText(Assets.gLanguage.getSuccess());
                Assets.playSound(Assets.mYesSound);
            } else {
                window.getTitleLabel().setText(Assets.gLanguage.getFail());


                Assets.playSound(Assets.mGameOverSound);
            }
            highText.setText(Assets.gLanguage.getTimeUsed() + mattr.FinishTime());
            currentText.setText(Assets.gLanguage.getMaxCombo() + mattr.current_max_combo);
            // A star count N lights the first N of three stars. With 2, the first two tests pass
            // and the third fails, so only the last star shows starOffRegion. Counts of 3 or more
            // light all three, and zero or less lights none.
            int star = mattr.GetStars();
            TextureRegion region;
            if (star > 0) {
                region = Assets.starOnRegion;
            } else {
                region = Assets.starOffRegion;
            }
            // Only the up and down images are replaced; the checked image given in layout keeps
            // the lit region.
            starButton.getStyle().imageDown = new TextureRegionDrawable(region);
            starButton.getStyle().imageUp = new TextureRegionDrawable(region);

            if (star > 1) {
                region = Assets.starOnRegion;
            } else {
                region = Assets.starOffRegion;
            }
            starButton1.getStyle().imageDown = new TextureRegionDrawable(region);
            starButton1.getStyle().imageUp = new TextureRegionDrawable(region);

            if (star > 2) {
                region = Assets.starOnRegion;
            } else {
                region = Assets.starOffRegion;
            }
            starButton2.getStyle().imageDown = new TextureRegionDrawable(region);
            starButton2.getStyle().imageUp = new TextureRegionDrawable(region);
            CameraCenter.getInstance().ClearInput();
            CameraCenter.getInstance().AddInput(msStage);
        }

        @Override
        public void render(float delta) {
            mSpriteBatch.begin();
            mSpriteBatch.end();
            msStage.draw();
        }

        @Override
        public void pause() {

        }

        @Override
        public void update(float deltaTime) {
            msStage.act(deltaTime);
        }

        /**
         * Every listener added in this class sits on a FontButton, so the cast holds. Next goes
         * through the outer next, which shows the level screen and then asks for the next fish
         * game. Restart goes through the outer restart.
         */
        @Override
        public void click(Actor actor, float x, float y) {
            FontButton button = (FontButton) actor;
            switch (button.id) {
                case GameOverScreen.NEXT_GAME:
                    next();
                    Assets.playSound(Assets.mMenuSound);
                    break;
                case GameOverScreen.RESTART_GAME:
                    restart();
                    break;
                case GameOverScreen.RETURN_MENU:
                    main.ShowLevel();
                    Assets.playSound(Assets.mMenuSound);
                    break;
            }
        }
    }

    private GameOverScreen mGameOverScreen;
    GameAttribute mattr;

    /**
     * The listener is set before NewGame, so callbacks the world raises while starting already
     * reach this screen. Input is cleared before the world starts, and the control stage is added
     * back afterwards. The attributes kept in mattr are read later by GameOver and by the result
     * screen.
     */
    public void NewFishGame(GameAttribute attr) {
        mattr = attr;
        mWorld.SetListen(this);
        CameraCenter.getInstance().ClearInput();
        mWorld.NewGame(attr);
        mWorldRender.SetWorld(mWorld);
        CameraCenter.getInstance().AddInput(mControlStage);
    }

    private Camera mcCamera;
    private Stage mControlStage;
    private int mScore = 0;



    /**
     * The level screen is shown first, so whatever NextFishGame sets up happens after it.
     */
    public void next() {
        mGameMain.ShowLevel();
        mGameMain.NextFishGame();
    }

    public void restart() {
        mGameMain.RestartGame();
    }

    /**
     * mcCamera must be assigned before the pause screen is built, because the pause screen's
     * constructor sizes its table from mcCamera; swapping these steps would leave it null there.
     * The control stage uses the 480 camera and its viewport size.
     */
    public FishGameScreen(GameMain game) {
        super(game);
        mGameMain = game;
        mWorldRender = new WorldRender(game);
        mGameOverScreen = new GameOverScreen(game);
        mcCamera = CameraCenter.getInstance().getCamera480();
        mControlStage = new Stage(new StretchViewport(mcCamera.viewportWidth, mcCamera.viewportHeight));
        mControlStage.getViewport().setCamera(mcCamera);
        mPauseScreen = new GamePauseScreen(mGameMain);
    }

    /**
     * The world is drawn first and the control stage after it, so the controls appear over the
     * board.
     */
    @Override
    public void render(float delta) {
        mWorldRender.render(delta);
        mControlStage.draw();
    }

    @Override
    public void resize(int width, int height) {

    }

    private GameMain mGameMain;

    /**
     * Runs on first display and again when returning from pause. It hides the ad that the overlay
     * screens show, routes input to the control stage alone and resumes the renderer.
     */
    @Override
    public void show() {
        mGameMain.mActionResolver.hideAd();
        CameraCenter.getInstance().ClearInput();
        CameraCenter.getInstance().AddInput(mControlStage);
        mWorldRender.WorldResume();
    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {
        mWorld.Pause();
        mWorldRender.Pause();
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }

    @Override
    public void update(float deltaTime) {
        mControlStage.act(deltaTime);
        mWorldRender.update(deltaTime);
    }


    /**
     * Any click routed here exits the game; the actor and the coordinates are not used.
     */
    @Override
    public void click(Actor actor, float x, float y) {
        mGameMain.ExitGame();
    }

    /**
     * GetStar runs before the result screen's show, which then reads GetStars for the star
     * display. Only a successful round reports CurrentGameFinish. isSuccess is set before show
     * because show picks the title and sound from it.
     */
    @Override
    public void GameOver(boolean isOk) {
        mattr.GetStar();
        if (isOk) {
            mGameMain.CurrentGameFinish();
        }
        mGameOverScreen.isSuccess = isOk;
        mGameOverScreen.show();
        mGameMain.setScreen(mGameOverScreen);

    }

    /**
     * show runs before setScreen, so the pause buttons start their entry animation and input moves
     * to the pause stage as the screen appears.
     */
    @Override
    public void GamePause() {

        mPauseScreen.show();
        mGameMain.setScreen(mPauseScreen);


    }

    /**
     * Called by the pause screen's resume button. Re-running show takes input back and resumes the
     * renderer before this screen is set again.
     */
    @Override
    public void GameResume() {
        show();
        mGameMain.setScreen(this);
    }

    @Override
    public void GameExit() {

    }

    /**
     * Pause overlay with resume, restart and level-select buttons stacked in one column. As an
     * inner class, it sizes its table from the outer mcCamera, and its buttons call the outer
     * GameResume and restart.
     */
    public class GamePauseScreen extends ScreenBase implements ClickListener {
        public static final int RESUME_GAME = 1;
        public static final int RESTART_GAME = 2;
        public static final int MENU_GAME = 3;
        private com.my.game.linkup.screen.GamePauseScreen.GamePauseListen mListen;
        GameMain main;
        FontButton resume;
        FontButton restart;
        FontButton menu;

        float ax = 0, ay = 0;
        float bx = 0, by = 0;
        float cx = 0, cy = 0;
        Stage msStage;
        Table window;

        public GamePauseScreen(GameMain game) {
            super(game);
            main = game;
            resume = new FontButton(Assets.gLanguage.getResumeString(), Assets.mskSkin).id(RESUME_GAME);
            restart = new FontButton(Assets.gLanguage.getRestartString(), Assets.mskSkin).id(RESTART_GAME);
            menu = new FontButton(Assets.gLanguage.getSelectLevelString(), Assets.mskSkin).id(MENU_GAME);
            restart.addListener(new ClickListener.Click(this));
            resume.addListener(new ClickListener.Click(this));
            menu.addListener(new ClickListener.Click(this));
            Camera mCamera = CameraCenter.getInstance().getCamera480();
            msStage = new Stage(new StretchViewport(mCamera.viewportWidth, mCamera.viewportHeight));
            msStage.getViewport().setCamera(mCamera);

            window = new Table();
            window.setX(0);
            window.setY(0);
            window.setWidth(mcCamera.viewportWidth);
            window.setHeight(mcCamera.viewportHeight);
            Table row = new Table("row0");
            // Each row fills and expands its cell with 10 units of padding, and fixes the button
            // to the shared UI button width and height.
            row.row().fill(true, true).expand(true, true).pad(10, 10, 10, 10).width(GameConstant.UI_BT_W).height(GameConstant.UI_BT_H);
            row.add(resume);
            row.row().fill(true, true).expand(true, true).pad(10, 10, 10, 10).width(GameConstant.UI_BT_W).height(GameConstant.UI_BT_H);
            row.add(restart);
            row.row().fill(true, true).expand(true, true).pad(10, 10, 10, 10).width(GameConstant.UI_BT_W).height(GameConstant.UI_BT_H);
            row.add(menu);

            window.add(row);
            msStage.addActor(window);
            // Layout is forced here so the buttons already have their table positions when the
            // lines below read them.
            window.layout();

            // Remember the laid-out button positions as animation targets
            ax = resume.getX();
            ay = resume.getY();
            bx = restart.getX();
            by = restart.getY();
            cx = menu.getX();
            cy = menu.getY();

        }

        public void SetListenScreen(com.my.game.linkup.screen.GamePauseScreen.GamePauseListen list) {
            mListen = list;
        }

        public com.my.game.linkup.screen.GamePauseScreen.GamePauseListen GetListenScreen() {
            return mListen;
        }

        /**
         * Each show routes input to this stage alone and replays the entry animation toward the
         * saved positions, with separate timing values for each button.
         */
        @Override
        public void show() {
            mGameMain.mActionResolver.showAd();
            CameraCenter.getInstance().ClearInput();
            CameraCenter.getInstance().AddInput(msStage);
            MainScreen.actionButton(resume, 0.5f, 100, 0.3f, ax, ay, -400);
            MainScreen.actionButton(restart, 0.6f, 50, 0.2f, bx, by, -400);
            MainScreen.actionButton(menu, 0.7f, 10, 0.1f, cx, cy, -400);
        }

        @Override
        public void pause() {

        }

        @Override
        public void render(float delta) {
            msStage.draw();
        }

        @Override
        public void update(float deltaTime) {
            msStage.act(deltaTime);
        }

        @Override
        public void click(Actor actor, float x, float y) {
            FontButton ftbButton = (FontButton) actor;
            switch (ftbButton.id) {
                case RESUME_GAME:
                    GameResume();
                    Assets.playSound(Assets.mMenuSound);
                    break;
                case RESTART_GAME:
                    restart();
                    break;
                case MENU_GAME:
                    main.ShowLevel();
                    Assets.playSound(Assets.mMenuSound);
                    break;
            }
        }
    }

    private GamePauseScreen mPauseScreen;

    /**
     * A timeout is always shown as a failure. Unlike GameOver, it calls neither GetStar nor
     * CurrentGameFinish, and it pauses the renderer after the switch. The id is not used.
     */
    @Override
    public void TimeOut(int id) {
        mGameOverScreen.isSuccess = false;
        mGameOverScreen.show();
        mGameMain.setScreen(mGameOverScreen);
        mWorldRender.Pause();
    }

    @Override
    public void PauseResume() {
        show();
        mGameMain.setScreen(this);
    }

    /**
     * Retrying from pause goes through ShowFishMode rather than RestartGame.
     */
    @Override
    public void PauseRetry() {
         mGameMain.ShowFishMode();
    }

    public void back() {
        this.GamePause();

    }
}
