/*
 * Builds the loading screen shown before a level. loadResources reads the button, bubble and
 * done-screen textures. createScene makes a new MenuSceneLayer with a two-image background, and
 * createLayout puts the logo and the menu background sprite on a new activity.hud. Entering the
 * level always goes through activity.showLoadedLevel(true), reached from a(), enterLevel or
 * setMenuVisible(false). continueButton is null until createButtons runs, so code using it must
 * allow for that.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.textures.TextureRegionFactory;
import com.cyrovik.farmbreakout.result.LevelNode;
import com.cyrovik.farmbreakout.data.SizeUtils;

import org.anddev.andengine.c.b.c.a;
import org.anddev.andengine.c.b.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.e.c;
import org.anddev.andengine.opengl.c.e.e;

/**
 * Loading screen shown before a level: its start bubble and continue button are built lazily,
 * either after loading completes or on the first show.
 */
public class LoadingScene extends BaseScene implements a {

	private e buttonTexture;
	private c bubbleTexture;
	private org.anddev.andengine.opengl.c.a_2 loadingTexture;
	private org.anddev.andengine.e.d.a.a.a.a.h loadingTextureRegion;
	private c menuBgTexture;
	private d startButtonSprite;
	protected boolean pendingContinue = false;

	/**
	 * Package-private because LoadingTouchHandler reads it; null until createButtons runs.
	 */
	LevelNode continueButton;
	private c backgroundLayer;
	/**
	 * The logo sprite, made in createLayout.
	 */
	private d titleButtonLayer;
	private d menuBgSprite;

	public LoadingScene(GameActivity activity) {
		super(activity);
	}
	
	/**
	 * Needs loadResources and createLayout to have run, since it reads both textures and the two
	 * sprites they made. It must run once only, because a second call would attach and register a
	 * second button and touch handler; this is why setMenuVisible checks for null.
	 */
	private void createButtons() {
		
		// Title and menu background start hidden; setMenuVisible and onHidePlayScreen toggle them
		// later.
		titleButtonLayer.f(false);
		menuBgSprite.f(false);

		float h = activity.camera.j();
		float w = activity.camera.i();
		
		float bubbleW = SizeUtils.widthForTexture(bubbleTexture, 180);
		// At 30% of width and 60% of the space left beside the 180 height: on 800x480 this gives
		// (240, 180).
		startButtonSprite = new d(w*0.3f, (h-180)*0.6f, bubbleW,  180, bubbleTexture);
		
		float continueW = SizeUtils.widthForTexture(buttonTexture, 80);
		// An 80-high button placed 10 units in from w and from h.
		continueButton = new LevelNode(w-continueW-10,h-80-10, continueW, 80, buttonTexture, "", null);
		continueButton.setListener(new HighscoreButtonListener(this));
		
		// Registered as a touch area on the child scene, then hidden until setMenuVisible or
		// onHidePlayScreen decides.
		childScene.a((org.anddev.andengine.d.d.e) continueButton);
		continueButton.f(false);
		
		// Both go on activity.hud, the HUD that createLayout most recently made.
		activity.hud.d(startButtonSprite);
		activity.hud.d(continueButton);

		childScene.a(new LoadingTouchHandler(this));
	}
	

	
	void enterLevel() {
		activity.showLoadedLevel(true);

	}
	
	/**
	 * The callback of interface a ignores its argument and enters the level.
	 */
	public void a(b pTimerHandler) {
		enterLevel();
	}
	
	public void setMenuVisible(boolean visible) {
		if (visible) {
			// Covers a createLayout that ran before loading finished.
			if (continueButton == null) {
				createButtons();
			}
			startButtonSprite.f(true);
			continueButton.b(0);
		}
		if (!visible) {
			// Hiding the menu also enters the level.
			activity.showLoadedLevel(true);
			startButtonSprite.f(false);
		}
		// Runs for both states, so once the button exists it always ends with f(false).
		if (continueButton != null) {
			continueButton.f(false);
		}
		// Both branches end with the logo shown and the menu background hidden, the reverse of
		// onHidePlayScreen.
		titleButtonLayer.f(true);
		menuBgSprite.f(false);
	}

	public void loadResources() {
		// Grid passed to createRegion for the button texture: 2 columns, 1 row.
		int loadingGridColumns = 2;
		int loadingGridRows = 1;

		// Used as the logo's texture in createLayout.
		backgroundLayer = GameResources.getCowRegion();

		org.anddev.andengine.opengl.c.a.a.c.a("gfx/");
		try {
			// Any failure in these three lines is caught and dropped, leaving loadingTexture and
			// loadingTextureRegion unset for the lines below.
			org.anddev.andengine.e.d.a.a.a.a.a_2 loadingGfxSpriteSheet = new org.anddev.andengine.e.d.a.a.a.a.b(activity, "gfx/spritesheets/").a(activity, "loading_scene.xml");
			loadingTexture = loadingGfxSpriteSheet.a();
			loadingTextureRegion = loadingGfxSpriteSheet.b();
		} catch (Exception er) {}
		
		// speech_bubbles.png is placed at this 512x512 atlas's origin, so it must fit within
		// 512x512.
		org.anddev.andengine.opengl.c.a.a.a_2 menuTexture = new org.anddev.andengine.opengl.c.a.a.a_2(512, 512);

		// Region 0 of the sheet, split into a 2 by 1 grid.
		buttonTexture = TextureRegionFactory.createRegion(loadingTextureRegion.a(0), loadingGridColumns, loadingGridRows);
		bubbleTexture = org.anddev.andengine.opengl.c.a.a.c.a(menuTexture, activity, "speech_bubbles.png", 0, 0);
		org.anddev.andengine.opengl.c.a.a.a.a textureSource = new org.anddev.andengine.opengl.c.a.a.a.a(activity, "gfx/loading_done.png");
		// The atlas is sized from the image's a() and b(), passed through h.b.
		org.anddev.andengine.opengl.c.a.a.a_2 loadingBgTexture = new org.anddev.andengine.opengl.c.a.a.a_2(org.anddev.andengine.g.h.b(textureSource.a()), org.anddev.andengine.g.h.b(textureSource.b()), org.anddev.andengine.opengl.c.f_2.i);
		menuBgTexture = org.anddev.andengine.opengl.c.a.a.c.a(loadingBgTexture, textureSource, 0, 0);
		// All three textures go to the engine in one call, after every region is placed.
		engine.i().a(loadingTexture, menuTexture, loadingBgTexture);
	}

	public org.anddev.andengine.d.d.b createScene() {
		// Every call replaces childScene with a fresh MenuSceneLayer.
		childScene = new MenuSceneLayer(this, engine.e());
		((org.anddev.andengine.c.e)engine).a(false);
		
		float h = engine.e().j();
		// Only the height is used; this call's result is dropped.
		engine.e().i();
		org.anddev.andengine.opengl.c.a.a.a.a textureSource = new org.anddev.andengine.opengl.c.a.a.a.a(activity, "gfx/menu_bg1.png");
		org.anddev.andengine.opengl.c.a.a.a_2 menuBgAtlas1 = new org.anddev.andengine.opengl.c.a.a.a_2(org.anddev.andengine.g.h.b(textureSource.a()), org.anddev.andengine.g.h.b(textureSource.b()), org.anddev.andengine.opengl.c.f_2.i);
		c menuBgCloudsTexture1 = org.anddev.andengine.opengl.c.a.a.c.a(menuBgAtlas1, textureSource, 0, 0);
		
		org.anddev.andengine.opengl.c.a.a.a.a textureSource2 = new org.anddev.andengine.opengl.c.a.a.a.a(activity, "gfx/menu_bg2.png");
		org.anddev.andengine.opengl.c.a.a.a_2 menuBgAtlas2 = new org.anddev.andengine.opengl.c.a.a.a_2(org.anddev.andengine.g.h.b(textureSource2.a()), org.anddev.andengine.g.h.b(textureSource2.b()), org.anddev.andengine.opengl.c.f_2.i);
		c menuBgCloudsTexture2 = org.anddev.andengine.opengl.c.a.a.c.a(menuBgAtlas2, textureSource2, 0, 0);
		

		float bg1W = SizeUtils.widthForTexture(menuBgCloudsTexture1, h);
		float bg2W = SizeUtils.widthForTexture(menuBgCloudsTexture2, h);
		d background = new d(0, 0, bg1W, h, menuBgCloudsTexture1);
		// The second image is attached as a child of the first at x = bg1W, so both form one strip
		// h tall.
		background.d(new d(bg1W, 0, bg2W, h, menuBgCloudsTexture2));
		
		// The strip is wrapped in an i and added to the scene through a().
		childScene.a(new org.anddev.andengine.d.d.a.i(background));

		engine.i().a(menuBgAtlas1, menuBgAtlas2);
		
		return childScene;
	}

	public void createLayout() {
		// Each call makes a new HUD, so createButtons attaches its sprites to this one.
		activity.hud = new org.anddev.andengine.c.a.a.a();

		float w = activity.camera.i();
		float h = activity.camera.j();
		
		// Logo is 65 high, 10 units in from h, and centred: at width 800 with a 300-wide logo, x =
		// 250.
		float logoHeight = 65;
		float largeBgPadding = 10;
		float logoWidth = SizeUtils.widthForTexture(backgroundLayer, logoHeight);
		titleButtonLayer = new d(((w-logoWidth)*0.5f), h-logoHeight-largeBgPadding, logoWidth, logoHeight, backgroundLayer);
		activity.hud.d(titleButtonLayer);
		
		
		// 88.1% of the logo's g(), and it shares the logo's x.
		float menuBgWidth = titleButtonLayer.g()*0.881f;
		float menuBgHeight = SizeUtils.heightForTexture(menuBgTexture, menuBgWidth);
		// Takes the logo's x from A() and sits 10 units in from h, like the logo.
		menuBgSprite = new d(titleButtonLayer.A(), h-menuBgHeight-largeBgPadding, menuBgWidth, menuBgHeight, menuBgTexture);
		activity.hud.d(menuBgSprite);
		
		// Otherwise the buttons wait for setMenuVisible(true).
		if (activity.isGameLoaded()) {
			createButtons();
		}
	}
	
	public void onShowPlayScreen() {
		
	}

	public void onBackPressed() {
		// Needs createButtons to have run, because continueButton is not checked for null here.
		continueButton.b(0);
		// Asks the GL view to redraw after the change.
		activity.requestRender();
		
	}

	public void onHidePlayScreen() {
		if (continueButton != null) { // has not yet actually been created
			continueButton.f(true);
		}
		// The reverse of the end state of setMenuVisible: logo hidden, menu background shown.
		titleButtonLayer.f(false);
		menuBgSprite.f(true);
	}
}
