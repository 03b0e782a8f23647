/*
 * Shows a round's result in a window on its own 800 by 480 stage and turns button clicks into
 * calls on a GameOverListen. SetListenScreen must be called before layout, because layout always
 * asks the listener for the game attributes and, in score mode, for the score. layout rebuilds the
 * whole window for the given mode and result, while show only routes input to the stage, so layout
 * has to run before display for the content to be current. Next and restart go to the listener;
 * the menu button goes straight to GameMain.ShowMain.
 */
package com.my.game.linkup.screen;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.my.game.lib.ScreenBase;
import com.my.game.linkup.Assets;
import com.my.game.linkup.CameraCenter;
import com.my.game.linkup.GameAttribute;
import com.my.game.linkup.GameMain;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class GameOverScreen extends ScreenBase implements ClickListener {
    private GameOverListen mGameOverListen;
    /**
     * Button ids. NEXT_GAME is also the bit that layout tests in its mode argument.
     */
    public static final int NEXT_GAME = 1;
    private float windowHeight=280;
    public static final int RESTART_GAME = 2;
    public static final int RETURN_MENU = 4;
    private int ww=400;
    private float windowWidth=400;

    /**
     * Supplies what the screen cannot produce itself: next and restart for the buttons, and the
     * attributes and score that layout displays.
     */
    public static interface GameOverListen {
        void next();

        void restart();
        GameAttribute gameAttribute();


        int score();
    }

    NinePatch background;
    Camera mCamera = CameraCenter.getInstance().getCamera480();
    Stage msStage = new Stage(new StretchViewport(800, 480));
    Skin skin = Assets.mskSkin;
    GameMain main;

    SpriteBatch mSpriteBatch;
    FontButton preButton;
    FontButton nextButton;
    FontButton menuButton;
    Label highText;
    Label currentText;

    /**
     * The buttons and labels are created once and reused by every layout call.
     */
    public GameOverScreen(GameMain game) {
        super(game);
        msStage.getViewport().setCamera(mCamera);

        main = game;
        background = Assets.mBlackNinePatch;
        mSpriteBatch = new SpriteBatch();
        preButton = new FontButton("重玩", skin).id(RESTART_GAME);
        nextButton = new FontButton("下一关", skin).id(NEXT_GAME);
        menuButton = new FontButton("主菜单", skin).id(RETURN_MENU);
        TextField.TextFieldStyle fstyle = new TextField.TextFieldStyle();
        fstyle.font = Assets.mMenuFont;
        fstyle.fontColor = Color.WHITE;
        highText = new Label("", Assets.mskSkin);
        currentText = new Label("", Assets.mskSkin);
        preButton.addListener(new ClickListener.Click(this));
        nextButton.addListener(new ClickListener.Click(this));
        menuButton.addListener(new ClickListener.Click(this));

    }

    /**
     * Each call builds a new window and moves the same buttons and labels into it, so the stage is
     * cleared first. success changes only the title text.
     */
    public void layout(int mode, boolean success) {
        msStage.clear();
        msStage.getViewport().setCamera(mCamera);
        String titleString = "挑战成功";
        if (success == false) {
            titleString = "游戏结束";
        }
        Window window = new Window(titleString, Assets.mskSkin.get(Window.WindowStyle.class));
        window.setWidth(windowWidth);
        window.setHeight(windowHeight);
        window.setX(200);
        window.setY(100);
        GameAttribute attribute=mGameOverListen.gameAttribute();
       // Only the NEXT_GAME bit of mode is tested. Mode 5 gives 5 & 1 = 1, the star layout with
       // time, combo, stars and three buttons. Mode 2 or 4 gives 0, the score layout with only
       // restart and menu.
       int starLayout=mode&NEXT_GAME;

        if (starLayout>0) {
            highText.setText("完成时间 : "+attribute.FinishTime());
            currentText.setText("最大连击 : "+attribute.current_max_combo);
            // A star count N lights the first N of three stars, so 1 lights only the first. Each
            // star is a new ImageButton built from the region chosen for it.
            int star=attribute.GetStars();
            TextureRegion region;
            if (star >0)
                 region = Assets.starOnRegion;
            else
                 region = Assets.starOffRegion;

            ImageButton starButton = new ImageButton(new TextureRegionDrawable(region), new TextureRegionDrawable(region), new TextureRegionDrawable(region));
            if (star >1)
                region = Assets.starOnRegion;
            else
                region = Assets.starOffRegion;
            ImageButton starButton1 = new ImageButton(new TextureRegionDrawable(region), new TextureRegionDrawable(region), new TextureRegionDrawable(region));
            if (star >2)
                region = Assets.starOnRegion;
            else
                region = Assets.starOffRegion;
            ImageButton starButton2 = new ImageButton(new TextureRegionDrawable(region), new TextureRegionDrawable(region), new TextureRegionDrawable(region));
            Table row = new Table("row0");
            row.row().center();
            row.add(highText);
            row.row().center();
            row.add(currentText);
            row.row().center();

            Table row1 = new Table("row1");
            row1.row().pad(10,10,10,10);
            row1.add(starButton);
            row1.add(starButton1);
            row1.add(starButton2);
            Table row2 = new Table("row2");
            row2.row().width(100).pad(30,10,30,10);
            row2.add(preButton).left();
            row2.add(menuButton).center();
            row2.add(nextButton).right();
            row.add(row1);
            row.row();
            row.add(row2);
            window.add(row);
        } else {
            highText.setText("最高分数 : 0");
            currentText.setText("当前分数 : " + mGameOverListen.score());
            Table row = new Table("row0");
            row.row().center();
            row.add(highText);
            row.row().center();
            row.add(currentText);
            row.row().center();
            Table row1 = new Table("row1");
            row1.row().width(100).pad(30,50,30,50);
            row1.add(preButton).left();
            row1.add(menuButton).right();
            row.add(row1);
            window.add(row);
        }
        window.center();
        msStage.addActor(window);
    }

    public void test() {
    }

    public void SetListenScreen(GameOverListen screen) {
        mGameOverListen = screen;

    }

    /**
     * Only moves input to this stage; layout must be called beforehand to refresh the window.
     */
    @Override
    public void show() {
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
     * Every listener added here sits on a FontButton, so the cast holds. Next and restart are
     * handed to the listener, while menu returns to the main screen through GameMain.
     */
    @Override
    public void click(Actor actor, float x, float y) {
        FontButton button = (FontButton) actor;
        switch (button.id) {
            case GameOverScreen.NEXT_GAME:
                mGameOverListen.next();
                break;
            case GameOverScreen.RESTART_GAME:
                mGameOverListen.restart();
                break;
            case GameOverScreen.RETURN_MENU:
                main.ShowMain();
                break;
        }
    }
}
