/*
 * LoadTask whose load runs the activity's setup in a fixed order: engine, ads, preferences,
 * camera, scenes, textures, fonts, audio, then levels, and finally shows the splash and loading
 * screens. finish starts the music and then unloads the splash scene.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.loading.LoadTask;

class GameStartupAction implements LoadTask {
	final GameActivity activity;

	GameStartupAction(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void load() {
		activity.initEngine();
		
		activity.initAds();
		
		activity.initPreferences();
		
		activity.initCamera();
		activity.initScenes();
		activity.initTextures();
		activity.initFonts();
		activity.initAudio();
		
		activity.initLevels();

		activity.showSplashScreen();
		activity.showLoadingScreen();
	}

	@Override
	public void finish() {
		activity.startMusic();
		activity.getSplashScene().onUnloadScene();
	}
}
