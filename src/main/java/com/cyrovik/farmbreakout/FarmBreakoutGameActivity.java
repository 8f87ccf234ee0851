/*
 * Implements the game activity's hooks by delegating to five scene helpers (level, menu, loading,
 * splash and comic), which createScenes builds; those fields are null until then, so the handlers
 * that can fire earlier check for null. e() builds the engine with an 800x480 camera and a
 * 4000x2400 world camera, then shares it through GameResources and a TexturePackRegistry.
 * Lifecycle, Back and ad callbacks pick a helper by comparing the scene from y.c() with each
 * helper's getScene(). One background track is loaded lazily and reloaded after errors, with its
 * volume read from the "Music Volume" preference. Analytics events are posted to the UI thread as
 * small tracker runnables.
 */
package com.cyrovik.farmbreakout;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;

import com.google.ads.Ad;
import com.google.ads.AdRequest;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.cyrovik.farmbreakout.loading.TexturePackRegistry;
import com.scoreloop.client.android.core.model.Client;

import org.anddev.andengine.a.a.a;
import org.anddev.andengine.a.a.b;
import org.anddev.andengine.c.a.c;
import org.anddev.andengine.c.a.d;
import org.anddev.andengine.c.c.e;

public class FarmBreakoutGameActivity extends GameActivity {	
	/**
	 * Passed with the offsets to the world camera in e(); 4000/160 and 2400/96 both come to 25.
	 */
	private final int tileWidth = 160;
	private final int tileHeight = 96;
	private final int tileOffsetX = 0;
	private final int tileOffsetY = 0;
	
	/**
	 * Null until loadBackgroundMusic succeeds; every method that uses it either checks for null or
	 * catches NullPointerException.
	 */
	private a backgroundMusic;
	GoogleAnalyticsTracker analytics;
	MenuScene menuScene;
	LoadingScene loadingScene;
	ComicLevelScene comicScene;
	LevelScene levelScene;
	private SplashScene splashScene;
	/**
	 * Set only by onGameLoaded when the window has focus, so y() does not start music on a resume
	 * that comes before the game has loaded.
	 */
	private boolean musicPendingResume = false;
	/**
	 * Reset to 0 by startLevel and increased by reloadLevel, so it counts the restarts of the
	 * level that is running.
	 */
	protected int sessionCounter = 0;
	
	/**
	 * Hands any previous track to getMusicManager().b before creating a new one, so the repeated
	 * reloads from pauseMusic and startMusic do not pile up tracks. Any exception is swallowed and
	 * the field keeps its old value, which may be null.
	 */
	private void loadBackgroundMusic() {
		b.a("mfx/");
		if (backgroundMusic != null) {
			getMusicManager().b(backgroundMusic);
		}
		try {
			backgroundMusic = b.a(getMusicManager(), this, "whiskey_on_missisippi.ogg");
			// The volume comes from the "Music Volume" preference and is 0.5 when the preference
			// is unset.
			getMusicManager().a(getGamePreferences().getFloat("Music Volume", 0.5f));
		} catch (Exception e) {
		}		
	}
	
	@Override
	public void pauseMusic() {
		try {
			// An IllegalStateException here makes the track get reloaded so a later startMusic
			// has a fresh one. A null track (nothing loaded yet) is ignored.
			backgroundMusic.h();
		} catch (IllegalStateException e) {
			backgroundMusic.d();
			loadBackgroundMusic();
		} catch (NullPointerException npe) {
		}
	}
	
	@Override
	public void startMusic() {
		try {
			// The volume is applied even before a track exists; a failure here does not stop the
			// steps below.
			getMusicManager().a(getGamePreferences().getFloat("Music Volume", 0.5f));
		} catch (Exception e) {
		}
		
		if (backgroundMusic == null) {
			loadBackgroundMusic();
		}
		
		try {
			// Only when e() reports false are g(), a(true) and the volume applied, so a repeated
			// call while e() is true changes nothing.
			if(!backgroundMusic.e()) {
				backgroundMusic.g();
				backgroundMusic.a(true);
				getMusicManager().a(getGamePreferences().getFloat("Music Volume", 0.5f));
			}
		} catch(IllegalStateException e) {
			// Retries on a freshly loaded track without checking e() first.
			loadBackgroundMusic();
			backgroundMusic.g();
			backgroundMusic.a(true);
		} catch (NullPointerException npe) {
		}
	}


	@Override
	public void setupAdView() {
		// The ad view setup is posted with runOnUiThread, because Android views may only be
		// touched on the UI thread.
		runOnUiThread(new AdViewSetup(this));
	}


	@Override
	public org.anddev.andengine.d.d.b createComicScene() {
		return comicScene.createScene();
	}


	@Override
	public org.anddev.andengine.d.d.b getComicScene() {
		return comicScene.getScene();
	}


	@Override
	public void unloadComicScene() {
		comicScene.unloadPages();
	}


	@Override
	public org.anddev.andengine.d.d.b getHudScene(boolean menuVisible) {
		camera.a(camera.i() * 0.5f, camera.j() * 0.5f);
		loadingScene.setMenuVisible(menuVisible);
		return loadingScene.getScene();
	}


	@Override
	public void createScenes() {
		levelScene = new LevelScene(this);
        menuScene = new MenuScene(this);
        loadingScene = new LoadingScene(this);
        splashScene = new SplashScene(this);
        comicScene = new ComicLevelScene(this);
	}


	@Override
	public void setControlMode(int accelType) {
		levelScene.setControlMode(accelType);
	}


	@Override
	public boolean startLevel(String levelName, LevelReadyCallback onLevelLoadComplete) {
		// Clears the restart count and posts the analytics event before handing the level to
		// levelScene; the method always returns true.
		sessionCounter = 0;
		runOnUiThread(new LevelLoadTracker(this, levelName));
		levelScene.startLevel(levelName, onLevelLoadComplete);
		return true;
	}


	@Override
	public void loadSplashResources() {
		splashScene.onLoadResources();
	}


	@Override
	public void showComicPage(int which) {
		comicScene.showPage(which);
		runOnUiThread(new ComicsShownTracker(this, which));
	}


	@Override
	public void onLevelReady(boolean visible) {
		// A level that is ready but not visible leaves the active scene unchanged.
		if (visible) {
			setActiveScene(levelScene);
		}
	}


	@Override
	public org.anddev.andengine.d.d.b loadSplashScene() {
		return splashScene.onLoadScene();
	}


	@Override
	protected void setMenuFzEnabled(boolean isInFzCount) {
		menuScene.setFzEnabled(isInFzCount);
	}


	@Override
	public SplashScene getSplashScene() {
		return splashScene;
	}


	@Override
	public org.anddev.andengine.c.a_2 e() {
        //Determine resolution
        camera = new d(0, 0, 800, 480);
        
        // The world camera covers 4000x2400, five times the 800x480 screen camera on each axis.
        worldCamera = new c(0, 0, 4000, 2400, tileWidth, tileHeight, tileOffsetX, tileOffsetY);
        
        //Create engine
        final org.anddev.andengine.c.c.a_2 engineOptions = new org.anddev.andengine.c.c.a_2(true,
        		org.anddev.andengine.c.c.b.LANDSCAPE, new org.anddev.andengine.c.c.a.b(), camera);
        engineOptions.a().a(true);
        engineOptions.b(true);
        engineOptions.a(true);
        engineOptions.b().b();
        engineOptions.a(e.SCREEN_ON);
        org.anddev.andengine.c.e gameEngine = new org.anddev.andengine.c.e(engineOptions, worldCamera, 50);
        
        // An exception while installing this extra is only printed, so the engine is still
        // configured and returned.
        if (org.anddev.andengine.e.a.a.a.a.a(this)) {
            try {
                gameEngine.a(new org.anddev.andengine.e.a.a.a.b());
            } catch (org.anddev.andengine.e.a.a.b.a e) {
                e.printStackTrace();
            }
        }
        
        // The registry is built from gameEngine.i() before a(false) is called on the engine.
        texturePackRegistry = new TexturePackRegistry(gameEngine.i());
        gameEngine.a(false);
        
        // Registers the engine statically so code without a reference to this activity can reach
        // it.
        GameResources.setEngine(gameEngine);
        
		return gameEngine;
	}


	@Override
	public void loadLevelResources() {
		levelScene.loadResources();
	}


	@Override
	public void finish() {
		// Queued analytics are dispatched and the session is stopped before the activity finishes.
		analytics.dispatch();
		analytics.stopSession();
		super.finish();
	}
	
	@Override
	public void loadHudResources() {
		loadingScene.loadResources();
	}


	@Override
	public void loadMenuResources() {
		menuScene.loadTextures();
	}


	@Override
	public void layoutLevelHud() {
		levelScene.createControls();
	}


	@Override
	public void createMenuItems() {
		menuScene.createMenuItems();
	}


	@Override
	public void createHudLayout() {
		loadingScene.createLayout();
	}


	@Override
	public void reloadLevel() {
		sessionCounter++;
		runOnUiThread(new LevelReloadTracker(this));
		this.levelScene.restartLevel();
	}


	@Override
	public void pauseLevel() {
		levelScene.goToMenu();
	}


	@Override
	public org.anddev.andengine.d.d.b createLevelScene() {
		return levelScene.createScene();
	}


	@Override
	public org.anddev.andengine.d.d.b createHudScene() {
		return loadingScene.createScene();
	}
	

	@Override
	public void onBackPressed() {
		// Back is ignored until the game is loaded. The current scene is matched by identity, and
		// a scene that is not one of these four, such as the splash scene, gets no action.
		if(isGameLoaded()) {
			org.anddev.andengine.d.d.b scene = y.c();
			if (scene == levelScene.getScene()) {
				levelScene.togglePause();
			} else if (scene == menuScene.getScene()) {
				menuScene.onBackPressed();
			} else if (scene == comicScene.getScene()) {
				comicScene.reloadPages();
			} else if (scene == loadingScene.getScene()) {
				loadingScene.onShowPlayScreen();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle pSavedInstanceState) {		
		// The tracker is fetched and Client.init is run before super.onCreate. A failing init is
		// retried once with the same arguments, and a second failure propagates out of onCreate.
		analytics = GoogleAnalyticsTracker.getInstance();
		try {
			Client.init(this, "YOUR_SCORELOOP_GAME_SECRET", null);
		}
		catch(Exception e) {
			Client.init(this, "YOUR_SCORELOOP_GAME_SECRET", null);
		}
		super.onCreate(pSavedInstanceState);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onDismissScreen(Ad arg0) {
		// loadingScene is null before createScenes. When the loading screen is showing, dismissal is
		// handled as Back on that scene; otherwise the game resumes.
		if (loadingScene != null && y.c() == loadingScene.getScene()) {
			loadingScene.onBackPressed();
		} else { 
			resumeAfterAd();
		}
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		super.onFailedToReceiveAd(arg0, arg1);
		// The menu is told after the superclass handler runs; menuScene must already exist here.
		menuScene.onAdFailed(arg0, arg1);
	}


	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		// The Menu key is consumed, so it never reaches the superclass handler.
		if (pKeyCode == KeyEvent.KEYCODE_MENU) {
			return true;
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}


	@Override
	public void onLeaveApplication(Ad arg0) {
		runOnUiThread(new AdClickTracker(this));	
	}


	@Override
	public void onPresentScreen(Ad arg0) {
		pauseForAd();
	}


	@Override
	public void onReceiveAd(Ad arg0) {
		super.onReceiveAd(arg0);
		// When an ad arrives, menuScene.onExit runs after the superclass handler.
		menuScene.onExit();
	}


	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// Preference changes can arrive before createScenes has built the menu.
		if (menuScene != null) {
			menuScene.onPreferenceChanged(prefs, key);
		}
	}


	@Override
	protected void onStart() {
		// The analytics startup task is posted before super.onStart runs.
		runOnUiThread(new AnalyticsStartupTask(this));
		super.onStart();
	}
	@Override
	public org.anddev.andengine.d.d.b createMenuScene() {
		return menuScene.createScene();
	}


	@Override
	protected void hidePlayScreen() {
		loadingScene.onHidePlayScreen();
	}


	
	@Override
	public org.anddev.andengine.d.d.b getLevelScene() {
		return levelScene.getScene();
	}


	@Override
	public org.anddev.andengine.d.d.b getMenuScene() {
		return menuScene.getScene();
	}
	
	@Override
	public void stopVehicleControl() {
		levelScene.stopPlayer();
	}


	@Override
	public void onGameLoaded() {
		// Music starts only when the window has focus, and only then is it marked to restart on
		// later resumes.
		if (hasWindowFocus()) {
			startMusic();
			musicPendingResume = true;
		}
		menuScene.onEnter();
	}


	@Override
	protected void activateMenuSelection() {
		menuScene.activateSelected();
	}


	@Override
	protected int w() {
		return R.layout.main;
	}


	@Override
	protected int x() {
		return R.id.game_rendersurfaceview;
	}


	@Override
	public void y() {
		// Runs after the superclass step. A menu scene is resumed and touchDetector is registered
		// again through y.e().a; a level scene is exited. Scenes are matched here with equals,
		// while z() uses identity.
		super.y();
		org.anddev.andengine.d.d.b scene = y.c();
		if (scene != null) {
			if (menuScene != null && scene.equals(menuScene.getScene())) {
				menuScene.onResume();
				y.e().a(touchDetector);
			} else if (levelScene != null && scene.equals(levelScene.getScene())) {
				levelScene.exitLevel();
			}
		}
		if(musicPendingResume) {
			startMusic();
		}
	}


	@Override
	public void z() {
		// When this runs on the level scene, the game goes back to the menu; on the menu, onPause
		// is called. Afterwards d() is called on the track if one is loaded.
		super.z();
		org.anddev.andengine.d.d.b scene = y.c();
		if (scene != null) {
			if (menuScene != null && scene == menuScene.getScene()) {
				menuScene.onPause();
			} else if (levelScene != null && scene == levelScene.getScene()) {
				levelScene.goToMenu();
			}
		}
		if(backgroundMusic != null) {
			backgroundMusic.d();
		}
	}
}
