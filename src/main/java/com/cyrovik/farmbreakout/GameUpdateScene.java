package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.d.b;

/**
 * Scene that has the activity's camera follow its chased entity once per update.
 */
class GameUpdateScene extends b {
	final ComicLevelScene game;

	GameUpdateScene(ComicLevelScene game) {
		super();
		this.game = game;
	}
	@Override
	protected void a(final float pSecondsElapsed) {
		// Runs before the scene's own update, with the same elapsed time.
		this.game.activity.camera.t();
		super.a(pSecondsElapsed);
	}
}
