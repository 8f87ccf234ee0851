/*
 * Shared helpers for level tests. startGame must run first, because it creates play and sets
 * level, which every other helper reads. Each touch helper pairs a press with a release and a
 * short wait, so the engine handles one gesture before the next starts.
 */
package com.cyrovik.farmbreakout;

import android.view.MotionEvent;

/**
 * Plays a level through the screen: the game started as on the device, the level loaded through
 * its loading screen, touches sent to the render view at camera coordinates (800x480), and the
 * engine's clock run between them.
 */
abstract class LevelTestBase {
	/**
	 * HUD button points in camera coordinates; the lower row at y 438 sits near the 480 bottom
	 * edge.
	 */
	static final float[] GAS = {70, 438}, BRAKE = {210, 438}, ROTATE_LEFT = {600, 410}, ROTATE_RIGHT = {730, 410};

	Play play;
	LevelScene level;

	void startGame() {
		play = new Play();
		play.startToMenu();
		level = play.game.levelScene;
	}

	/** Starts a shipped level from the menu and leaves its loading screen by the continue button. */
	void load(String id) {
		play.game.startLevel("svg/levels/level-" + id + ".svg");
		play.waitFor(3);
		tap(710, 430);
	}

	/** Taps the start dialog away, then the tutorial helper of a fresh install, then the overlay, which starts the clock. */
	void startDriving() {
		tap(400, 240);
		// The tutorial helper only covers the level on a fresh install, so it is tapped away only
		// while it is the current child scene.
		if (level.tutorialHelper != null && level.childScene.j() == level.tutorialHelper) {
			org.anddev.andengine.d.e.c ok = (org.anddev.andengine.d.e.c) level.tutorialHelper.getItems().get(0);
			org.junit.Assert.assertTrue(ok.f(0, ok.c())[1] <= 480);
			tap(center(ok));
		}
		tap(400, 100);
	}

	void tap(float x, float y) {
		hold(new float[] {x, y}, 0.1);
	}

	void tap(float[] at) {
		tap(at[0], at[1]);
	}

	/**
	 * The final 0.1 s wait lets the engine handle the release before the next input. tap is simply
	 * a 0.1 s hold.
	 */
	void hold(float[] at, double seconds) {
		play.touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
		play.waitFor(seconds);
		play.touch(MotionEvent.ACTION_UP, at[0], at[1]);
		play.waitFor(0.1);
	}

	/** The screen point at the middle of a shape of a dialog or of the HUD. */
	static float[] center(Object shape) {
		// Throws ClassCastException for any shape that is not an org.anddev.andengine.d.e.c.
		org.anddev.andengine.d.e.c s = (org.anddev.andengine.d.e.c) shape;
		return s.f(s.g() * 0.5f, s.c() * 0.5f);
	}

	float vehicleX() {
		// Scales the body's x by 32, so a body at x 7.34 gives about 235, the start x the tests
		// expect.
		return level.vehicleBody.getPosition().x * 32;
	}
}
