/*
 * Runs the game's start and the moves between splash, menu, loading screen, level and comic. The
 * engine calls onLoadResources, onLoadScene and onLoadComplete in turn, and the last posts a
 * GameStartupAction through AsyncActionRunner. Everything scene-specific goes through abstract
 * hooks that a subclass fills in. This class keeps the shared state: cameras, HUDs, the level
 * path, the tilt listener, and the ad, input and lifecycle flags. Most UI work is posted with
 * runOnUiThread.
 */
package com.cyrovik.farmbreakout;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.cyrovik.farmbreakout.loading.TexturePackRegistry;
import com.cyrovik.farmbreakout.result.ButtonStrip;
import com.cyrovik.farmbreakout.result.LevelList;
import com.cyrovik.farmbreakout.result.LevelResultScene;
import com.cyrovik.farmbreakout.result.NameDialog;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.scoreloop.client.android.core.model.Session;

import org.anddev.andengine.c.a.a.a;
import org.anddev.andengine.d.d.b;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The game's activity: builds the scene objects, shows the splash, loads the rest in the background
 * (GameStartupAction), then hands over to the menu. The hooks are routed to the scene objects by
 * FarmBreakoutGameActivity.
 */
public abstract class GameActivity extends BaseGameActivity implements AdListener,
		SharedPreferences.OnSharedPreferenceChangeListener {
	private static final String FACEBOOK_PAGE = "https://www.facebook.com/YOUR_FACEBOOK_PAGE_ID";

	/** Theme of the running level ("jungle", "field", "mine", "sunset"). */
	public static String levelTheme = "";

	public org.anddev.andengine.c.a.d camera;
	public org.anddev.andengine.c.a.c worldCamera;
	public TexturePackRegistry texturePackRegistry;
	/** Parallax backgrounds of the levels. */
	public SpriteCache spriteCache;
	/** HUDs: the level's controls, the level while paused, the loading screen, the menu. */
	public a controlHud;
	public a levelLayer;
	public a hud;
	public a touchDetector;
	/** Path of the level being played, e.g. "svg/levels/level-1-02.svg". */
	public String currentLevel;
	public AdView adView;
	/**
	 * Written by setAdAllowed just before an AdVisibilityRunnable is posted with this activity.
	 */
	public boolean adVisibleAllowed;
	public NameDialog dialog;
	/** What the camera follows after a scene transition: nothing, the comic page then sets its own. */
	public org.anddev.andengine.d.c_2 pendingScene;
	/**
	 * loginPending and pendingShare are both checked and cleared in y; either one being set posts
	 * a FacebookLoginStarter.
	 */
	public boolean loginPending;
	public boolean pendingShare;
	/** The pickup sounds: 0 truffle, 1 fuel can, 2 key. */
	public final Sounds sounds = new Sounds();

	/**
	 * Created in initPreferences; getLevelList returns null before then.
	 */
	private LevelList levelList;
	private ButtonStrip noConnectionDialog;
	/**
	 * Set by setActiveScene. setTiltEnabled builds no listener while it is null, and
	 * startPreviousScreen uses it for the pause dialog.
	 */
	private LevelScene level;
	/**
	 * At most one listener exists, because setTiltEnabled calls a() on the old one and drops it
	 * before making another.
	 */
	private org.anddev.andengine.sensor.a.b tilt;
	private boolean gameLoaded;
	/**
	 * Read by dispatchTouchEvent. It is turned off by setInputEnabled(false) and
	 * prepareForFacebookDialog, and back on when the window regains focus.
	 */
	private boolean inputEnabled = true;
	/**
	 * True between y and z.
	 */
	private boolean running;
	private boolean tiltEnabled;
	/**
	 * Written by setComicPage and read when prepareComicScene runs.
	 */
	private int comicPage;

	/**
	 * A slot stays null when its file fails to load, and play skips it; an index outside 0 to 2
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static class Sounds {
		private final org.anddev.andengine.a.b.a[] list = new org.anddev.andengine.a.b.a[3];

		public void play(int index) {
			if (list[index] != null) {
				list[index].f();
			}
		}
	}

	// Hooks, routed to the scene objects by the subclass.
	public abstract void createScenes();
	public abstract void loadSplashResources();
	public abstract b loadSplashScene();
	public abstract SplashScene getSplashScene();
	public abstract void loadMenuResources();
	public abstract b createMenuScene();
	public abstract void createMenuItems();
	public abstract b getMenuScene();
	protected abstract void activateMenuSelection();
	protected abstract void setMenuFzEnabled(boolean enabled);
	public abstract void loadHudResources();
	public abstract b createHudScene();
	public abstract void createHudLayout();
	public abstract b getHudScene(boolean menuVisible);
	protected abstract void hidePlayScreen();
	public abstract void loadLevelResources();
	public abstract b createLevelScene();
	public abstract void layoutLevelHud();
	public abstract b getLevelScene();
	public abstract void setControlMode(int mode);
	public abstract boolean startLevel(String levelPath, LevelReadyCallback onLoaded);
	public abstract void onLevelReady(boolean visible);
	public abstract void reloadLevel();
	public abstract void pauseLevel();
	public abstract void stopVehicleControl();
	public abstract b createComicScene();
	public abstract b getComicScene();
	public abstract void showComicPage(int page);
	public abstract void unloadComicScene();
	public abstract void setupAdView();
	public abstract void startMusic();
	public abstract void pauseMusic();
	public abstract void onGameLoaded();

	// Startup: the engine is up (e()); the scene objects first, then the splash.
	@Override
	public void onLoadResources() {
		createScenes();
		loadSplashResources();
	}

	@Override
	public b onLoadScene() {
		return loadSplashScene();
	}

	@Override
	public void onLoadComplete() {
		// The AsyncTask must be made on the UI thread.
		runOnUiThread(new AsyncActionRunner(this, new GameStartupAction(this)));
	}

	// The steps of GameStartupAction.load, off the UI thread.
	public void initEngine() {
		spriteCache = new SpriteCache(this);
	}

	public void initAds() {
		setupAdView();
	}

	public void initPreferences() {
		// From here on, this activity hears every change to the default preferences as a listener.
		getGamePreferences().registerOnSharedPreferenceChangeListener(this);
		levelList = new LevelList(this);
	}

	public void initCamera() {
		// levelLayer is only made here; setActiveScene and prepareComicScene later put it on the
		// camera.
		levelLayer = new a();
	}

	public void initScenes() {
		// The menu first: it sets up the shared textures, fonts and glyphs the other scenes use.
		loadMenuResources();
		createMenuScene();
	}

	public void initTextures() {
		loadHudResources();
		createHudScene();
		createHudLayout();
	}

	public void initFonts() {
		loadLevelResources();
	}

	public void initAudio() {
		// The folder is set before the loads, which then pass only bare file names.
		org.anddev.andengine.a.b.b.a("mfx/");
		String[] files = {"truffle.ogg", "fuel.ogg", "key.ogg"};
		// Index i of files lines up with the slots of sounds: truffle 0, fuel 1, key 2.
		for (int i = 0; i < files.length; i++) {
			try {
				sounds.list[i] = org.anddev.andengine.a.b.b.a(ai(), this, files[i]);
			} catch (java.io.IOException e) {
				// A missing file leaves that pickup silent.
			}
		}
	}

	public void initLevels() {
		createLevelScene();
		layoutLevelHud();
		// The stored control mode, or 0 when none has been saved.
		setControlMode(getGamePreferences().getInt("Control selection", 0));
		createMenuItems();
		createComicScene();
	}

	public void showSplashScreen() {
		// The splash ends on its full picture: background, title and loading sprite.
		runOnUiThread(new Runnable() {
			public void run() {
				new SplashTimerHandler(getSplashScene()).a(null);
			}
		});
	}

	public void showLoadingScreen() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Set inside the runnable, so isGameLoaded turns true on the UI thread right
				// before the intro or the menu shows.
				gameLoaded = true;
				// The intro comic shows once, on the first start; its end leads to the main menu.
				if (!getGamePreferences().getBoolean("introShown", false)) {
					// Committed before the comic opens, so the intro is shown at most once even if
					// it is left early.
					getPreferencesEditor().putBoolean("introShown", true).commit();
					openChapter(0);
				} else {
					showMainMenu();
				}
			}
		});
	}

	public boolean isGameLoaded() {
		return gameLoaded;
	}

	/** The menu with its HUD, where it was left (the main menu on the first time). */
	public void showMainMenu() {
		// Vehicle control stops only when the level is the scene being left.
		if (ag().c() == getLevelScene()) {
			stopVehicleControl();
		}
		ag().a(getMenuScene());
		// touchDetector is made in createMenuItems, so this needs the menu items to be built
		// first.
		ag().e().a(touchDetector);
		camera.b(1f);
		onGameLoaded();
	}

	/** The level: its controls come on the camera once play starts. */
	public void setActiveScene(LevelScene scene) {
		level = scene;
		ag().a(scene.getScene());
		ag().e().a(levelLayer);
		// Applies the stored flag again now that level is set, so a listener is made for the new
		// level.
		setTiltEnabled(tiltEnabled);
	}

	// Navigation
	public void startLevel(String levelPath) {
		// Touches stay blocked until the window regains focus or input is turned back on.
		setInputEnabled(false);
		// The loading screen and its HUD come on before the level loads in the background.
		ag().a(getHudScene(true));
		ag().e().a(hud);
		runOnUiThread(new AsyncActionRunner(this, new SceneLoadAction(this, levelPath)));
	}

	/** Leaves the loading screen into the loaded level. */
	public void showLoadedLevel(boolean visible) {
		onLevelReady(visible);
	}

	/** First button of the level's dialogs: on the pause dialog, go on playing; after a win, the next level. */
	public void startPreviousScreen() {
		// Whatever the level scene's j() holds decides the case: anything but a LevelResultScene
		// counts as the pause dialog.
		if (!(getLevelScene().j() instanceof LevelResultScene)) {
			// The pause dialog closes and the tap overlay comes up; the world holds until a tap goes on playing.
			getLevelScene().k();
			level.unregisterPhysicsWorld();
			ag().e().a(controlHud);
			controlHud.a(level.overlayScene, false, false, false);
		} else if (getLevelList().getNextLevelId(currentLevel) != null) {
			startLevel(getLevelList().getNextLevelId(currentLevel));
		} else {
			showLevelSelection();
		}
	}

	public void showLevelSelection() {
		showMainMenu();
		// The menu comes first, so the selection is made on top of it.
		activateMenuSelection();
	}

	/** Shows the comic of a chapter. */
	public void openChapter(int chapter) {
		runOnUiThread(new AsyncActionRunner(this, new SceneTransitionAction(this, chapter)));
	}

	/** SceneTransitionAction, off the UI thread: the comic to show. */
	public void setComicPage(int page) {
		comicPage = page;
	}

	/** SceneTransitionAction, on the UI thread: the comic page is set up as its scene comes on. */
	public b prepareComicScene() {
		ag().e().a(levelLayer);
		// The page stored by setComicPage is shown just before the comic scene is returned.
		showComicPage(comicPage);
		return getComicScene();
	}

	/** The comic is over: back to the menu. */
	public void closeComic() {
		unloadComicScene();
		showMainMenu();
	}

	public void openUrl(String url) {
		runOnUiThread(new OpenUrlRunnable(this, url));
	}

	public void requestRender() {
		// postInvalidate may be called from any thread, so no runOnUiThread is needed.
		findViewById(x()).postInvalidate();
	}

	// Menu callbacks: the ad shows on the main menu only.
	public void onMainMenuShown() {
		setAdAllowed(true);
	}

	public void onSubMenuShown() {
		setAdAllowed(false);
	}

	public void onSubMenuLeft() {
		runOnUiThread(new AdRequestLoader(this));
	}

	public void onMenuPaused() {
		pauseMusic();
	}

	// Level side effects
	/** Accelerometer on or off; the level scene listens. */
	public void setTiltEnabled(boolean enabled) {
		// Stored even without a level, so setActiveScene can apply it later.
		tiltEnabled = enabled;
		if (tilt != null) {
			tilt.a();
			tilt = null;
		}
		// Turning it off only ends the old listener.
		if (enabled && level != null) {
			tilt = new org.anddev.andengine.sensor.a.b(this, level);
		}
	}

	/** Level paused: the ad may show. */
	public void showAd() {
		runOnUiThread(new ShowAdRunnable(this));
	}

	/** Level running: no ad. */
	public void hideAd() {
		runOnUiThread(new HideAdRunnable(this));
	}

	public void setAdAllowed(boolean adAllowed) {
		// The flag is written before the runnable is posted.
		adVisibleAllowed = adAllowed;
		runOnUiThread(new AdVisibilityRunnable(this));
	}

	public void setInputEnabled(boolean enabled) {
		inputEnabled = enabled;
	}

	/** The menu's HUD (page scrolling) off while a prompt is up, and back. */
	public void setControlsEnabled(boolean enabled) {
		// Passing null takes the HUD off the camera.
		ag().e().a(enabled ? touchDetector : null);
	}

	@Override
	public boolean dispatchTouchEvent(android.view.MotionEvent event) {
		// With input off, super is never called and the event is reported as unhandled.
		return inputEnabled && super.dispatchTouchEvent(event);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// A closed dialog gives the focus back.
		if (hasFocus) {
			inputEnabled = true;
		}
	}

	// Preferences and progress
	public SharedPreferences getGamePreferences() {
		// Every game key lives in the default preferences file.
		return PreferenceManager.getDefaultSharedPreferences(this);
	}

	public SharedPreferences.Editor getPreferencesEditor() {
		// Each call gives a new editor, so a put and its commit must use the same one.
		return getGamePreferences().edit();
	}

	public LevelList getLevelList() {
		return levelList;
	}

	// Scoreloop
	public void loginToScoreloop() {
		runOnUiThread(new QueryRunnable(this));
	}

	public boolean isOnline() {
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no network, which counts as offline.
		return info != null && info.isConnected();
	}

	public boolean isScoreLoopAvailable() {
		// Needs both a connection and a current session.
		return isOnline() && getScoreLoop() != null;
	}

	public Session getScoreLoop() {
		return Session.getCurrentSession();
	}

	public void setNoConnectionDialog(ButtonStrip dialog) {
		noConnectionDialog = dialog;
	}

	public ButtonStrip getNoConnectionDialog() {
		return noConnectionDialog;
	}

	// Facebook
	public void openFacebookPage() {
		runOnUiThread(new FacebookAuthorizeTask(this, new FacebookDialogListener(this)));
	}

	public Intent createShareIntent() {
		// A view intent for the FACEBOOK_PAGE constant.
		return new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_PAGE));
	}

	public void prepareForFacebookDialog() {
		setInputEnabled(false);
	}

	public boolean hasLikedOnFacebook() {
		return getGamePreferences().getBoolean("likesOnFacebook", false);
	}

	public void updateFriendFlag(boolean liked) {
		getPreferencesEditor().putBoolean("likesOnFacebook", liked).commit();
	}

	public void refreshFriendButton(boolean liked) {
		setMenuFzEnabled(liked);
	}

	/** Offline, the no-connection dialog shows instead. */
	public boolean canShowLikePrompt() {
		return isOnline();
	}

	// Ads
	public void pauseForAd() {
		// The level is paused only if it is the current scene; music pauses either way.
		if (ag().c() == getLevelScene()) {
			pauseLevel();
		}
		pauseMusic();
	}

	public void resumeAfterAd() {
		// Music restarts before another ad load is posted.
		startMusic();
		runOnUiThread(new LoadAdRunnable(this));
	}

	@Override
	public void onReceiveAd(Ad ad) {
		runOnUiThread(new AdVisibilityRunnable(this));
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		runOnUiThread(new HideAdRunnable(this));
	}

	// Lifecycle
	public boolean isRunning() {
		return running;
	}

	@Override
	public void y() {
		super.y();
		// Set after super.y(), and cleared in z after super.z().
		running = true;
		// Back from the Facebook page: look for the like (this loads the saved session first).
		if (loginPending || pendingShare) {
			// Both flags are cleared before the post, so one call to y starts at most one login.
			loginPending = false;
			pendingShare = false;
			runOnUiThread(new FacebookLoginStarter(this));
		}
		// Runs on every y call, whether or not a login was pending.
		com.cyrovik.farmbreakout.facebook.FacebookHelper.getFacebook().extendAccessTokenIfNeeded(this, new FacebookExpiryListener(this));
	}

	@Override
	public void z() {
		super.z();
		running = false;
	}
}
