/*
 * Builds and drives the game's menu. loadTextures reads the sprite sheets and fonts. createScene
 * hands shared regions to UiFactory and GameResources and builds the dialogs, background and
 * animated bar, and createMenuItems fills the page slots; the three must run in that order. One
 * page is selected at a time: switchScene animates the old page out and the new one in, gives the
 * scroll controllers the new bounds, and tells the activity whether the main menu or a sub menu
 * shows, which drives the ad. onBackPressed maps the back key onto slots, and the first onEnter
 * runs the one-time notices and the Scoreloop prompt.
 */
package com.cyrovik.farmbreakout;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;

import com.google.ads.Ad;
import com.google.ads.AdRequest;
import com.cyrovik.farmbreakout.textures.TextureRegionFactory;
import com.cyrovik.farmbreakout.result.ButtonStrip;
import com.cyrovik.farmbreakout.result.CreditsScreen;
import com.cyrovik.farmbreakout.result.DualButtonScene;
import com.cyrovik.farmbreakout.result.GameScene;
import com.cyrovik.farmbreakout.result.HorizontalScrollController;
import com.cyrovik.farmbreakout.result.LeaderboardView;
import com.cyrovik.farmbreakout.result.LevelSelectScene;
import com.cyrovik.farmbreakout.result.ChapterSelectScene;
import com.cyrovik.farmbreakout.result.LevelSelectScreen;
import com.cyrovik.farmbreakout.result.MainMenu;
import com.cyrovik.farmbreakout.result.OptionsScreen;
import com.cyrovik.farmbreakout.result.CheckBox;
import com.cyrovik.farmbreakout.result.UiFactory;
import com.cyrovik.farmbreakout.result.VerticalScrollController;
import com.cyrovik.farmbreakout.data.SizeUtils;
import com.scoreloop.client.android.core.controller.ScoresController;

import java.util.ArrayList;

import org.anddev.andengine.c.b.a.a;
import org.anddev.andengine.d.c.b;
import org.anddev.andengine.opengl.c.e.c;

public class MenuScene extends BaseScene implements GameSceneHost {
    /**
     * Static, so every new instance overwrites both with the engine camera's j() and i() read in
     * the constructor; switchScene and onEnter recenter the camera on half of each.
     */
    public static float screenHeight;
    public static float screenWidth;
    private org.anddev.andengine.opengl.c.a_2 menuBackgroundTexture;
    private org.anddev.andengine.opengl.c.a_2 menuTexture2;
    private org.anddev.andengine.opengl.c.a_2 farmMenuTexture3;
    private org.anddev.andengine.opengl.c.a_2 levelSelectTexture;
    private org.anddev.andengine.opengl.c.e.e logoRegion;
    /**
     * Comes from farm_breakout_menu3.xml, while menuTextures1 and menuTextures2 come from
     * farm_breakout_menu1.xml and MenuSpriteSheet2.xml.
     */
    private org.anddev.andengine.e.d.a.a.a.a.h menuTextures;
    private org.anddev.andengine.e.d.a.a.a.a.h menuTextures1;
    private org.anddev.andengine.e.d.a.a.a.a.h menuTextures2;
    private org.anddev.andengine.e.d.a.a.a.a.h letterTextures;
    private org.anddev.andengine.e.d.a.a.a.a.h levelSelectTextures;
    /**
     * levelTextures is read from farm_breakout_menu4.xml, levelTextures2 and levelTextures3 from
     * level_selection2.xml and level_selection3.xml; buildLayout uses regions 0 to 2 of
     * levelTextures.
     */
    private org.anddev.andengine.e.d.a.a.a.a.h levelTextures;
    private org.anddev.andengine.e.d.a.a.a.a.h levelTextures2;
    private org.anddev.andengine.e.d.a.a.a.a.h levelTextures3;
    /**
     * Font textures made in loadTextures, 512 by 256 each.
     */
    private org.anddev.andengine.opengl.c.a.a.a_2 largeFontTexture;
    private org.anddev.andengine.opengl.c.a.a.a_2 smallFontTexture;
    /**
     * The 400 by 240 a_2 made in createScene, passed to both childScene.d and engine.e().a.
     */
    private org.anddev.andengine.d.a_2 camera;
    /**
     * The FlipObstacle built in buildLayout; timerBar, bg2 and bg become its children.
     */
    private org.anddev.andengine.d.f.e progressBar;
    private float sceneHeight;
    private float sceneWidth;
    /**
     * The page shown now, null until the first switchScene that hits a filled slot. onBackPressed
     * compares it by identity, and getSelectedIndex compares it with equals.
     */
    GameScene selectedEntity;
    private final int slotTwo = 2;
    private final int slotThree = 3;
    private final int slotFour = 4;
    private final int slotFive = 5;
    private final int slotSix = 6;
    private final int slotSeven = 7;
    /**
     * Drag handlers, each wrapping one of the two scroll controllers, made in createScene.
     */
    org.anddev.andengine.f.a.b.d dragHandlerA, dragHandlerB;
    /**
     * One horizontal and one vertical scroll controller on the activity camera; switchScene turns
     * on at most one of them for the selected page. touchCursor is also handed to slots 3 and 5 to
     * 8.
     */
    HorizontalScrollController touchCursor;
    VerticalScrollController hintCursor;
    /**
     * Wraps progressBar and is turned with b(-90) in buildLayout.
     */
    a progressGauge;
    /**
     * Slots used by onBackPressed and switchScene: 0 main menu, 1 options, 2 leaderboard, 3
     * ChapterSelectScene, 4 credits, 5 to 7 LevelSelectScene "1", "2" and "FZ", 8
     * LevelSelectScreen. Slot 9 always stays null.
     */
    GameScene[] scenes = new GameScene[10];
    /**
     * Animated sprite that cycles the frames of tge, made in buildLayout.
     */
    org.anddev.andengine.d.f.a_2 timerBar;
    /**
     * Shown by handleScoreloopLogin on the first start that is online.
     */
    DualButtonScene scoreloopDialog;
    /**
     * Opened by onBackPressed from the main menu.
     */
    com.cyrovik.farmbreakout.result.DialogScene exitDialog;
    /**
     * Set only by requestExit. Once set, back on the credits screen finishes the activity instead
     * of returning to the main menu.
     */
    protected boolean exitRequested = false;
    /**
     * Cleared at the end of the first onEnter, so the startup dialogs and switchScene(0) run once
     * per instance.
     */
    private boolean firstLoad = true;

    public MenuScene(GameActivity activity) {
        super(activity);
        // Reads the engine camera's size, so the engine must already have its camera when a
        // MenuScene is made.
        screenHeight = engine.e().j();
        screenWidth = engine.e().i();
    }

    /**
     * Formats a time in hundredths of a second as "ss.hh", or as "m:ss.hh" from one minute on.
     */
    public static String formatTime(float time) {
        String formatted;
        // Below 6000 hundredths (one minute) the short form is used: 1234.5 gives seconds 12 and
        // hundredths 34, so "12.34".
        if (time < 6000.0F) {
            // The cast comes before the division, so both steps are integer ones: 1234.5 becomes
            // 1234, and 1234 / 100 is 12.
            int seconds = (int) time / 100;
            int hundredths = (int) time - seconds * 100;
            String secondsText = seconds < 10 ? "0" + Integer.toString(seconds) : Integer.toString(seconds);
            // Fractions are cut off, not rounded: 1205.7 gives hundredths 5, written "05".
            String hundredthsText = time - seconds * 100 < 10.0F
                    ? "0" + Integer.toString(hundredths) : Integer.toString(hundredths);
            formatted = secondsText + "." + hundredthsText;
        } else {
            // 6543 gives minutes 1, remainder 543, seconds 5 and hundredths 43, so "1:05.43".
            // Minutes are never padded and have no upper limit.
            int minutes = (int) time / 6000;
            // Both steps use the truncated int, so the long form also drops fractions: 6543.9
            // still gives "1:05.43".
            int remainder = (int) time - minutes * 6000;
            int seconds = remainder / 100;
            int hundredths = remainder - seconds * 100;
            formatted = Integer.toString(minutes) + (seconds < 10 ? ":0" : ":") + Integer.toString(seconds)
                    + "." + (hundredths < 10 ? "0" : "") + Integer.toString(hundredths);
        }
        return formatted;
    }

    @Override
    public org.anddev.andengine.d.d.b getScene() {
        // childScene is set by createScene, so this returns null before that runs.
        return childScene;
    }

    @Override
    public GameActivity getActivity() {
        return activity;
    }

    @Override
    public org.anddev.andengine.e.d.a.a.a.a.h getTextureSource(int index) {
        // Only indices 1, 2, 3, 4 and 7 have a source. Indices 0, 5, 6 and any other value return
        // null, so callers must handle null.
        if (index == 1)
            return this.menuTextures1;
        else if (index == 2)
            return this.menuTextures2;
        else if (index == 3)
            return this.levelSelectTextures;
        else if (index == 4)
            return this.levelTextures2;
        else if (index == 7)
            return this.levelTextures3;
        else
            return null;
    }

    @Override
    public void registerTouchArea(org.anddev.andengine.d.d.e area) {
        // Goes straight to childScene, so createScene must have run first.
        childScene.a(area);
    }

    @Override
    public void unregisterTouchArea(org.anddev.andengine.d.d.e area) {
        childScene.b(area);
    }

    @Override
    public int getCameraWidth() {
        // Fixed at 800 by 480, whatever screen size was read into screenWidth and screenHeight.
        return 800;
    }

    @Override
    public int getCameraHeight() {
        return 480;
    }

    @Override
    public int getSelectedIndex() {
        // Requires a selected scene that is stored in scenes. A null selection throws
        // NullPointerException, and an unmatched one runs past index 9 and throws.
        int index = 0;
        while (!selectedEntity.equals(scenes[index])) {
            index++;
        }
        return index;
    }

    /**
     * Must run before createScene and buildLayout, which read the region collections set here.
     */
    public void loadTextures() {
        try {

            org.anddev.andengine.opengl.c.a.a.c.a("gfx/");

            // Each sheet is read with a fresh loader on the same folder. The first result goes to
            // a texture, the second to the region collection used by getTextureSource and
            // createScene.
            org.anddev.andengine.e.d.a.a.a.a.b mMT = new org.anddev.andengine.e.d.a.a.a.a.b(activity, "gfx/spritesheets/");
            org.anddev.andengine.e.d.a.a.a.a.a_2 mMTR = mMT.a(activity, "farm_breakout_menu1.xml");
            menuBackgroundTexture = mMTR.a();
            menuTextures1 = mMTR.b();

            mMT = new org.anddev.andengine.e.d.a.a.a.a.b(activity, "gfx/spritesheets/");
            mMTR = mMT.a(activity, "MenuSpriteSheet2.xml");
            menuTexture2 = mMTR.a();
            menuTextures2 = mMTR.b();

            mMT = new org.anddev.andengine.e.d.a.a.a.a.b(activity, "gfx/spritesheets/");
            mMTR = mMT.a(activity, "level_selection1.xml");
            levelSelectTexture = mMTR.a();
            levelSelectTextures = mMTR.b();

            mMT = new org.anddev.andengine.e.d.a.a.a.a.b(activity, "gfx/spritesheets/");
            mMTR = mMT.a(activity, "farm_breakout_menu3.xml");
            farmMenuTexture3 = mMTR.a();
            menuTextures = mMTR.b();

            mMT = new org.anddev.andengine.e.d.a.a.a.a.b(activity, "gfx/spritesheets/");
            mMTR = mMT.a(activity, "letters.xml");
            // Textures kept only in locals are still handed to the engine below, together with the
            // fields.
            org.anddev.andengine.opengl.c.a_2 lMT = mMTR.a();
            letterTextures = mMTR.b();

            mMT = new org.anddev.andengine.e.d.a.a.a.a.b(activity, "gfx/spritesheets/");
            mMTR = mMT.a(activity, "farm_breakout_menu4.xml");
            org.anddev.andengine.opengl.c.a_2 fMT4 = mMTR.a();
            levelTextures = mMTR.b();

            mMT = new org.anddev.andengine.e.d.a.a.a.a.b(activity, "gfx/spritesheets/");
            mMTR = mMT.a(activity, "level_selection2.xml");
            org.anddev.andengine.opengl.c.a_2 lvTexture2 = mMTR.a();
            levelTextures2 = mMTR.b();

            mMT = new org.anddev.andengine.e.d.a.a.a.a.b(activity, "gfx/spritesheets/");
            mMTR = mMT.a(activity, "level_selection3.xml");
            org.anddev.andengine.opengl.c.a_2 lvTexture3 = mMTR.a();
            levelTextures3 = mMTR.b();

            // All eight sheet textures are handed over in one call after parsing. A parse failure
            // skips this call and every sheet after the one that failed.
            engine.i().a(menuBackgroundTexture, lvTexture3, lvTexture2, fMT4, lMT, menuTexture2, levelSelectTexture, farmMenuTexture3);


        } catch (org.anddev.andengine.e.d.a.a.a.a.a.a exception) {
        }

        // Runs even after a parse failure, so it relies on farm_breakout_menu1.xml having loaded.
        logoRegion = TextureRegionFactory.createRegion(menuTextures1.a(4), 2, 1);
        // Both font textures are 512 by 256. The main font (size 26) uses largeFontTexture, and
        // the secondary font (size 40) uses smallFontTexture.
        largeFontTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 256, org.anddev.andengine.opengl.c.f_2.f);
        smallFontTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 256, org.anddev.andengine.opengl.c.f_2.f);
        // Each font texture gets a blank 512 by 256 bitmap at its origin before the fonts are made
        // on it.
        org.anddev.andengine.opengl.c.a.a.c.a(largeFontTexture,
                new BlankBitmapSource(512, 256), 0, 0);
        org.anddev.andengine.opengl.c.a.a.c.a(smallFontTexture,
                new BlankBitmapSource(512, 256), 0, 0);

        // Both fonts use the same half-cut-gothic.ttf asset and white; only the size and the
        // texture differ.
        org.anddev.andengine.opengl.b.a fontTextureSource = new org.anddev.andengine.opengl.b.a(
                largeFontTexture, Typeface.createFromAsset(activity
                .getAssets(), "fonts/half-cut-gothic.ttf"), 26, true,
                Color.WHITE);
        GameResources.setMainTexture(fontTextureSource);
        fontTextureSource = new org.anddev.andengine.opengl.b.a(smallFontTexture,
                Typeface.createFromAsset(activity.getAssets(),
                        "fonts/half-cut-gothic.ttf"), 40, true,
                Color.WHITE);
        GameResources.setSecondaryTexture(fontTextureSource);
        // The two fonts go to engine.j() and their textures to engine.i(), in separate calls.
        engine.j().a(GameResources.getMainTexture(),
                GameResources.getSecondaryTexture());
        engine.i().a(largeFontTexture, smallFontTexture);
    }

    /**
     * Back goes by the current slot. Options saves the sound settings, then goes to the main menu.
     * Level select, leaderboard and credits return to the main menu, the three level lists return
     * to slot 3, and slot 8 returns to slot 5.
     */
    public void onBackPressed() {
        if (selectedEntity == scenes[1]) { // is Options screen
            saveSoundSettings();
            // The settings are stored before the switch.
            this.switchScene(0);
        } else if (selectedEntity == scenes[3]) { // is level selection
            switchScene(0);
        } else if (selectedEntity == scenes[2]) {
            this.switchScene(0);
            // Leaving the leaderboard also reports the sub menu as left. onMainMenuShown then runs
            // a second time, after the call inside switchScene(0).
            activity.onSubMenuLeft();
            activity.onMainMenuShown();
        } else if (selectedEntity == scenes[0]) {
            // The exit dialog is opened from the main menu only while childScene.i() is false.
            if (!this.childScene.i()) {
                // The overlay is reset before the dialog is opened as a child scene.
                exitDialog.resetOverlay();
                childScene.a(exitDialog, false, false, true);
            }
        } else if (selectedEntity == scenes[4]) {
            // After requestExit, back on the credits screen closes the activity.
            if (exitRequested)
                activity.finish();
            else
                switchScene(0);
        } else if (selectedEntity == scenes[5] ||
                selectedEntity == scenes[6] ||
                selectedEntity == scenes[7]) {
            switchScene(3);
        } else if (selectedEntity == scenes[8]) {
            switchScene(5);
        } else if (!childScene.i()) {
            switchScene(0);
        }

    }

    /**
     * Requires slot 1 to hold the OptionsScreen. commit writes synchronously, so the values are
     * stored before the scene switch that follows.
     */
    private void saveSoundSettings() {
        SharedPreferences.Editor editor = activity.getPreferencesEditor();
        OptionsScreen sounds = (OptionsScreen) scenes[1];
        editor.putBoolean("Sounds Enabled", sounds.isSoundEnabled());
        editor.putFloat("Music Volume", sounds.getMusicVolume());
        editor.putFloat("SFX Volume", sounds.getSfxVolume());
        editor.commit();
    }

    /**
     * Requires loadTextures to have run first, because every region read below comes from fields
     * set there.
     */
    public org.anddev.andengine.d.d.b createScene() {
        // A new scene on every call; everything below is built onto it.
        childScene = new org.anddev.andengine.d.d.b();


        // UiFactory needs its textures and engine set before the createLabel,
        // createDualButtonScene and createDialog calls below.
        UiFactory.setMainTexture(menuTextures.a(0));
        UiFactory.setAltTexture(menuTextures.a(6));
        UiFactory.setIconTexture(menuTextures.a(5));
        UiFactory.setTileTexture(menuTextures.a(8));
        UiFactory.setEngine(activity.camera);
        GameResources.setBallRegion(menuTextures1.a(7));
        GameResources.setWheelRegion(menuTextures1.a(6));
        GameResources.setCropRegion(menuTextures.a(1));
        GameResources.setFenceRegion(menuTextures.a(3));
        GameResources.setCartRegion(menuTextures.a(4));
        GameResources.setTractorRegion(menuTextures2.a(1));
        GameResources.setTrailerRegion(menuTextures.a(2));
        GameResources.setPigRegion(menuTextures.a(7));
        GameResources.setChickenRegion(levelSelectTextures.a(0));

        // Handed to the activity, and shown later by handleScoreloopLogin through
        // getNoConnectionDialog.
        ButtonStrip noConnectionDialog = UiFactory.createLabel("noConnectionDialog",
                "Looks like you don't have an internet connection.\n"
                        + "Some features of the game will be disabled.",
                GameResources.getMainTexture());
        noConnectionDialog.setListener(new NoConnectionDialogListener(this, noConnectionDialog));
        activity.setNoConnectionDialog(noConnectionDialog);

        GameResources.setActivityHandler(letterTextures);
        // A plain background given as three colour components, added before the scrolling layer
        // that buildLayout adds.
        childScene.a(new org.anddev.andengine.d.d.a.b(0.09804f, 0.6274f, 0.8784f));

        scoreloopDialog = UiFactory.createDualButtonScene("usescoreloopDialog",
                "Would you like to enable online scoreboards and\n"
                        + "compete against people from all over the world?",
                GameResources.getMainTexture());
        scoreloopDialog.setListener(new ScoreloopPromptListener(this));

        childScene.c(false);

        // buildLayout runs after the dialogs are made and before the camera and scroll controllers
        // are set up.
        this.buildLayout();
        // Half of the 800 by 480 reported by getCameraWidth and getCameraHeight.
        sceneWidth = 400;
        sceneHeight = 240;
        // Half of 800 by 480 gives this 400 by 240 a_2.
        camera = new org.anddev.andengine.d.a_2(sceneWidth, sceneHeight);
        childScene.d(camera);
        engine.e().a(camera);

        // 00 is an octal literal for 0, so both controllers start at the origin.
        touchCursor = new HorizontalScrollController(activity.camera, 00, 00);
        hintCursor = new VerticalScrollController(activity.camera, 00, 00);
        // Each drag handler wraps one controller and is kept in a field.
        dragHandlerA = new org.anddev.andengine.f.a.b.d(touchCursor);
        dragHandlerB = new org.anddev.andengine.f.a.b.d(hintCursor);
        childScene.a(touchCursor);
        childScene.a(hintCursor);

        exitDialog = UiFactory.createDialog(menuTextures2.a(0),
                "Exit Dialog", menuTextures.a(8), menuTextures.a(5));
        // The exit dialog is laid out with 3 before its listener is set.
        exitDialog.updateLayout(3);
        exitDialog.setListener(new ExitDialogListener(this));

        return childScene;
    }

    private void buildLayout() {
        // Only the height is used; the width result is thrown away.
        float height = engine.e().j();
        engine.e().i();
        // menu background textures
        org.anddev.andengine.opengl.c.a.a.a.a menuBGBmp = new org.anddev.andengine.opengl.c.a.a.a.a(
                activity, "gfx/menu_bg1.png");
        // The atlas size comes from the image's a() and b(), passed through h.b.
        org.anddev.andengine.opengl.c.a.a.a_2 menuBGTxtMgr = new org.anddev.andengine.opengl.c.a.a.a_2(
                org.anddev.andengine.g.h.b(menuBGBmp.a()),
                org.anddev.andengine.g.h.b(menuBGBmp.b()),
                org.anddev.andengine.opengl.c.f_2.i);
        c mnbg = org.anddev.andengine.opengl.c.a.a.c.a(
                menuBGTxtMgr, menuBGBmp, 0, 0);
        // The width is taken for the full screen height, so the image spans that height.
        float cxWidth = SizeUtils.widthForTexture(mnbg, height);
        org.anddev.andengine.d.f.d bg1 = new org.anddev.andengine.d.f.d(0, 0, cxWidth, height, mnbg);

        org.anddev.andengine.opengl.c.a.a.a.a menuBG2Bmp = new org.anddev.andengine.opengl.c.a.a.a.a(
                activity, "gfx/menu_bg2.png");
        org.anddev.andengine.opengl.c.a.a.a_2 menuBG2TxtMgr = new org.anddev.andengine.opengl.c.a.a.a_2(
                org.anddev.andengine.g.h.b(menuBG2Bmp.a()),
                org.anddev.andengine.g.h.b(menuBG2Bmp.b()),
                org.anddev.andengine.opengl.c.f_2.i);
        c mnbg2 = org.anddev.andengine.opengl.c.a.a.c.a(
                menuBG2TxtMgr, menuBG2Bmp, 0, 0);
        float cx2Width = SizeUtils.widthForTexture(mnbg2, height);
        // The second background starts at x = cxWidth, the width given to the first one.
        bg1.d(new org.anddev.andengine.d.f.d(cxWidth, 0, cx2Width, height, mnbg2));

        org.anddev.andengine.d.d.a.i bgSSprite = new org.anddev.andengine.d.d.a.i(bg1);
        childScene.a(bgSSprite);
        // Both background atlases go to the engine together.
        engine.i().a(menuBGTxtMgr, menuBG2TxtMgr);
        // pge splits region 0 into 2 by 1; tge splits region 1 into 3 by 2, which gives the six
        // frames that timerBar uses.
        org.anddev.andengine.opengl.c.e.e pge = TextureRegionFactory.createRegion(
                levelTextures.a(0),
                2, 1);
        org.anddev.andengine.opengl.c.e.e tge = TextureRegionFactory.createRegion(
                levelTextures.a(1),
                3, 2);
        // Widths taken at heights 60 and 100; every offset below scales with them.
        float pulseBarX = SizeUtils.widthForTexture(pge, 60);
        float pulseTimerX = SizeUtils.widthForTexture(tge, 100);
        // With pulseBarX 100 and pulseTimerX 50, topline gets (80, 30, 190, 5) and bottomline gets
        // (50, 54, 190, 55).
        b topline = new b(pulseBarX - (0.2f * pulseBarX), 30, 80 + pulseBarX + (0.2f * pulseTimerX), 5);
        b bottomline = new b(0.5f * pulseBarX, 54, 80 + pulseBarX + (0.2f * pulseTimerX), 220 * 0.25f);
        // With pulseBarX 100, bg gets (80, 30, 100, 3) and bg2 gets (40, 48.6, 140, 3).
        org.anddev.andengine.d.f.d bg = new org.anddev.andengine.d.f.d(pulseBarX - (0.2f * pulseBarX), 30, 80 + (0.2f * pulseBarX), 3, levelTextures.a(2));
        org.anddev.andengine.d.f.d bg2 = new org.anddev.andengine.d.f.d(pulseBarX * 0.4f, 48.600002f, (0.6f * pulseBarX) + 80, 3, levelTextures.a(2));
        bg.n(0);
        bg2.n(0);
        float[] pColorBG = {0, 0, 0};
        // Both lines get the same black colour array.
        topline.b(pColorBG);
        bottomline.b(pColorBG);
        // Gets bg and bg2 together with offsets derived from pulseBarX; with pulseBarX 100 these
        // are 20, 60, 80 and 40.
        progressBar = new FlipObstacle(this, 800, 60, pulseBarX, 60, pge, pulseBarX, pulseTimerX, bg, pulseBarX * 0.2f, bg2, pulseBarX * 0.6f, pulseBarX - (0.2f * pulseBarX), pulseBarX * 0.4f);
        progressGauge = new a(progressBar);
        progressGauge.b(-90);
        childScene.a(progressGauge);
        // Placed 68 past pulseBarX and 11 above the origin, pulseTimerX wide and 100 high.
        timerBar = new org.anddev.andengine.d.f.a_2(pulseBarX + 68, -11, pulseTimerX, 100, tge);
        // Six frames, 5 down to 0, each given 50.
        timerBar.a(new long[]{50, 50, 50, 50, 50, 50}, new int[]{5, 4, 3, 2, 1, 0}, -1);
        // progressBar is attached to the scene, then gets timerBar, bg2 and bg as children in that
        // order.
        childScene.d(progressBar);

        progressBar.d(timerBar);

        progressBar.d(bg2);
        progressBar.d(bg);
    }

    /**
     * Requires createScene first, because touchCursor and childScene must already exist.
     */
    public void createMenuItems() {
        // A new touchDetector on each call; showMainMenu and setControlsEnabled put it on the
        // camera.
        activity.touchDetector = new org.anddev.andengine.c.a.a.a();

        // Each page is attached to childScene right after it is made.
        scenes[0] = new MainMenu(0, 0, this, GameResources
                .getSecondaryTexture(), false, false);
        childScene.d(scenes[0]);

        scenes[3] = new ChapterSelectScene(0, 0, this,
                GameResources.getMainTexture(), touchCursor);
        childScene.d(scenes[3]);

        scenes[1] = new OptionsScreen(this, 0, 0,
                GameResources.getSecondaryTexture(), false, true, logoRegion);
        childScene.d(scenes[1]);

        scenes[2] = new LeaderboardView(this, 0, 0,
                GameResources.getSecondaryTexture(), false, false);
        childScene.d(scenes[2]);

        // Credits start at y = screenHeight while every other page starts at 0. Its
        // CreditsEndListener gets this scene so it can read exitRequested and reach slot 4.
        scenes[4] = new CreditsScreen(0, this.screenHeight, this,
                GameResources.getSecondaryTexture(), false, false);
        ((CreditsScreen) scenes[4]).setListener(new CreditsEndListener(this));
        childScene.d(scenes[4]);

        scenes[5] = new LevelSelectScene(0, 0, this,
                GameResources.getMainTexture(), touchCursor, "1");
        childScene.d(scenes[5]);

        scenes[6] = new LevelSelectScene(0, 0, this,
                GameResources.getMainTexture(), touchCursor, "2");
        childScene.d(scenes[6]);

        scenes[7] = new LevelSelectScene(0, 0, this,
                GameResources.getMainTexture(), touchCursor, "FZ");
        childScene.d(scenes[7]);

        scenes[8] = new LevelSelectScreen(0, 0, this,
                GameResources.getMainTexture(), touchCursor);
        childScene.d(scenes[8]);

        activity.touchDetector.c(false);
        // SceneTouchListener goes on the HUD, not on the scene.
        activity.touchDetector.a(new SceneTouchListener(this));

        // Slots 0, 4 and 8 are not passed to f(false); every page starts hidden anyway.
        scenes[3].f(false);
        scenes[1].f(false);
        scenes[2].f(false);
        scenes[5].f(false);
        scenes[6].f(false);
        scenes[7].f(false);

        // Must come after slot 2 is filled, because refreshHighScores casts slot 2 to
        // LeaderboardView.
        this.refreshHighScores();
    }

    public void setFzEnabled(boolean en) {
        // Does nothing until createMenuItems has filled slot 7.
        if (scenes != null) {
            if (scenes[7] != null) {
                ((LevelSelectScene) scenes[7]).setLiked(en);
            }
        }
    }

    public void onAdFailed(Ad ad, AdRequest.ErrorCode code) {
    }

    public void refreshHighScores() {
        // Only the size of this list is used, as the number of modes.
        ArrayList scores = activity.getLevelList().getLevels();
        // The leaderboard list is refreshed even when Scoreloop is off. Here a missing
        // UseScoreLoop key counts as off, while handleScoreloopLogin treats it as on.
        SharedPreferences mPrefs = activity.getGamePreferences();
        ((LeaderboardView) scenes[2]).refreshList();
        // Load the online scores when Scoreloop is enabled
        if (mPrefs.getBoolean("UseScoreLoop", false)) {
            ((LeaderboardView) scenes[2]).setLoading(true);
            // One controller per mode index, from 0 to size - 1, each asking for 25 entries. Each
            // load is posted to the UI thread.
            for (int c = 0; c < scores.size(); c++) {
                // Each controller gets its own ScoresObserver bound to this scene.
                ScoresController sc = new ScoresController(
                        new ScoresObserver(this));
                sc.setMode(c);
                sc.setRangeLength(25);
                this.activity.runOnUiThread(new LoadRangeTask(this, sc));
            }
        }
    }

    @Override
    public void switchScene(int nScene) {
        // A negative index throws. An index past the end, or an empty slot such as 9, leaves the
        // selection unchanged, but the callbacks at the end still run for nScene.
        if (nScene < scenes.length && scenes[nScene] != null) {
            if (selectedEntity != null) {
                // The old page leaves and R() is called on it. Then it gets an l modifier over 0.1
                // from 1 to 0 about its centre, while the new page later gets 0.2 from 0 to 1.
                selectedEntity.leave();
                selectedEntity.R();
                selectedEntity.a(new org.anddev.andengine.d.a.l(
                        0.1f,
                        1.0f,
                        0.0f,
                        selectedEntity.getCenterX(),
                        selectedEntity.getCenterY()));
                // Leaving slot 3 reports the sub menu as left.
                if (selectedEntity == scenes[3]) {
                    activity.onSubMenuLeft();
                }
                // Both cursors are switched off here. The new scene turns on at most one, and the
                // horizontal one wins when both isHorizontal() and isVertical() are true.
                touchCursor.setActive(false);
                hintCursor.setActive(false);
            }

            // Re-center the camera
            activity.camera.a(screenWidth * .5f,
                    screenHeight * .5f);

            // The camera has just gone back to the screen centre before the new page is picked.
            selectedEntity = scenes[nScene];
            if (selectedEntity.isHorizontal()) {
                touchCursor.setHorizontalBounds(
                        selectedEntity.getScrollOffset(),
                        selectedEntity.getScrollEnd());
                touchCursor.setActive(true);
            } else if (selectedEntity.isVertical()) {
                hintCursor.setVerticalBounds(selectedEntity.getScrollOffset(),
                        selectedEntity.getScrollEnd());
                hintCursor.setActive(true);
            }
            // The same R() and l steps as for the old page, with enter() last.
            selectedEntity.R();
            selectedEntity.a(new org.anddev.andengine.d.a.l(0.2f, 0.0f, 1.0f,
                    selectedEntity.getCenterX(), selectedEntity.getCenterY()));
            selectedEntity.enter();
        }
        // Callbacks depend on the requested index: 0 reports the main menu, 1, 3 and 4 report a
        // sub menu, and 2 refreshes the scores. Slots 5 to 8 report nothing.
        if (nScene == 0) {
            activity.onMainMenuShown();
        } else if (nScene == 1 || nScene == 4 || nScene == 3) {
            activity.onSubMenuShown();
        } else if (nScene == 2) {
            refreshHighScores();
        }
    }

    public void onPause() {
        // Only forwards to the activity, which pauses the music.
        activity.onMenuPaused();
    }

    public void onResume() {
    }

    public void onEnter() {
        // release the camera and refocus the selected scene
        activity.camera.a((org.anddev.andengine.d.c_2) null);
        activity.camera.a(false);
        // A LevelSelectScene selection is refocused and reported as a sub menu. Any other
        // selection only recenters the camera.
        if (selectedEntity != null && selectedEntity instanceof LevelSelectScene) {
            // Calls setAdAllowed(false) through the activity while a level list shows again.
            activity.onSubMenuShown();
            selectedEntity.enter();

        } else {
            // On an 800 by 480 screen this is (400, 240).
            activity.camera.a(screenWidth * .5f,
                    screenHeight * .5f);
        }
        // First entry only: select the main menu, then show either the one-time name notice or the
        // Scoreloop flow.
        if (firstLoad) {
            // Whatever page was selected before, the first entry lands on the main menu.
            switchScene(0);
            // Read before anything is shown, and passed on to the notice's callback.
            boolean hasAskedScoreloop = activity.getGamePreferences()
                    .getBoolean("ScoreloopAsked", false);
            // While nameChangeNotifyNeeded is true (its default) and the notice was already shown,
            // neither the notice nor handleScoreloopLogin runs here.
            if (activity.getGamePreferences()
                    .getBoolean("nameChangeNotifyNeeded", true)) {
                String key = "nameChangeExplained";
                if (!activity.getGamePreferences().getBoolean(key, false)) {
                    // Stored before the notice appears, so it is shown at most once even if it is
                    // never dismissed.
                    activity.getPreferencesEditor().putBoolean(key, true).commit();
                    ButtonStrip notice = UiFactory.createLabel("nameChange",
                            "Because of trademark issues with the previous name\n" +
                                    "of this game we decided to change the name to\n'Truffle Trails'.",
                            GameResources.getMainTexture());
                    // The notice's listener receives the hasAskedScoreloop value read above.
                    notice.setListener(new ActionCallback(this, notice, hasAskedScoreloop));
                    // The overlay is reset before the notice opens as a child scene, the same as
                    // for the exit dialog.
                    notice.resetOverlay();
                    childScene.a(notice, false, false, true);
                }
            } else {
                // With nameChangeNotifyNeeded false, the Scoreloop flow runs at once.
                handleScoreloopLogin(hasAskedScoreloop);
            }
            firstLoad = false;
        }
    }

    void handleScoreloopLogin(boolean hasAskedScoreloop) {
        // When offline, the no-connection dialog is shown and ScoreloopAsked stays false, so the
        // prompt returns on a later online start.
        if (activity.isOnline()) {
            // Ask the user once; afterwards log in if Scoreloop is still enabled.
            if (!hasAskedScoreloop) {
                // Opened as a child scene with the same flags as the other dialogs.
                childScene.a(scoreloopDialog, false, false, true);
                // Marked as asked when the prompt is shown, not when it is answered.
                activity.getPreferencesEditor().putBoolean("ScoreloopAsked", true)
                        .commit();
            } else {
                // A missing key counts as enabled; the prompt and the options toggle write false.
                if (activity.getGamePreferences().getBoolean("UseScoreLoop", true)) {
                    // The activity posts the login to the UI thread.
                    activity.loginToScoreloop();
                }
            }
        } else {
            // This dialog was handed to the activity in createScene.
            childScene.a(activity.getNoConnectionDialog(), false, false, true);
        }
    }

    public void onExit() {
    }

    public void onPreferenceChanged(SharedPreferences pref, String key) {
        // A null key is ignored.
        if (key != null) {
            GameScene levelSelect = this.scenes[slotThree];
            // The cast needs slot 1 to hold an OptionsScreen or to be null.
            OptionsScreen optionsScreen = (OptionsScreen) this.scenes[1];
            // Brings the options screen controls in line with the stored values. Nothing happens
            // before slot 1 is filled.
            if (optionsScreen != null) {
                if (key.equals("UseScoreLoop")) {
                    CheckBox scoreLoop = optionsScreen.getScoreLoopToggle();
                    boolean isChecked = pref.getBoolean(key, false);
                    // setChecked is called only when the stored value really differs.
                    if (scoreLoop.isChecked() != isChecked) {
                        scoreLoop.setChecked(isChecked);
                    }
                } else if (key
                        .equals("Control selection")) {
                    // -1 is returned when the key is absent.
                    int controlSel = pref.getInt(key, -1);
                    if (optionsScreen.getControlSelection() != controlSel) {
                        // Called whenever the screen's selection differs from the stored one,
                        // including when the key is gone and -1 comes back.
                        optionsScreen.applyControlSelection();
                    }
                }
            }
        }
    }

    public void requestExit() {
        // The flag is set before the switch, so back on the credits screen then finishes the
        // activity.
        this.exitRequested = true;
        switchScene(4);
    }

    /**
     * Requires the selection to be a LevelSelectScene (slots 5 to 7); any other scene makes the
     * cast throw.
     */
    public void activateSelected() {
        ((LevelSelectScene) selectedEntity).advanceScroll();
    }
}
