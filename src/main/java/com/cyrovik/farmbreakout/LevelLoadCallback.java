/*
 * Loader callback that LoadLevelRunnable passes to loadLevel. It builds the level in order (info,
 * start and finish, background, population, resetLevel(false), showLevelStart), then runs the
 * ready callback if one was given.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.e.c.e;
import org.anddev.andengine.e.c.g;

class LevelLoadCallback implements g {
	
	final LoadLevelRunnable runnable;
	private final LevelReadyCallback callback;

	LevelLoadCallback(LoadLevelRunnable runnable, LevelReadyCallback callback) {
		this.runnable = runnable;
		this.callback = callback;
	}

	@Override
	public void a(e loader) {
		runnable.owner.loadLevelInfo();
		runnable.owner.loadStartAndFinish();
		runnable.owner.loadBackground();
		runnable.owner.populateLevel();
		runnable.owner.resetLevel(false);
		runnable.owner.showLevelStart();
		if (callback != null)
			callback.execute();
	}
	
}
