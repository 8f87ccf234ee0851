package com.cyrovik.farmbreakout;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * Plays a level through the screen: the game started as on the device, the level loaded through
 * its loading screen, touches sent to the render view at camera coordinates (800x480), and the
 * engine's clock run between them.
 */
abstract class LevelTestBase {
	static final float[] GAS = {70, 438}, BRAKE = {210, 438}, ROTATE_LEFT = {600, 410}, ROTATE_RIGHT = {730, 410};

	Play play;
	LevelScene level;

	void startGame() {
		// a fresh install: the score database and the crash flag are static; the engine's random
		// numbers (the flame's particles push the vehicle) start from the same seed in every test
		try {
			java.lang.reflect.Field db = com.cyrovik.farmbreakout.data.LevelDatabase.class.getDeclaredField("instance");
			db.setAccessible(true);
			db.set(null, null);
			java.lang.reflect.Field random = org.anddev.andengine.g.h.class.getDeclaredField("RANDOM");
			random.setAccessible(true);
			((java.util.Random) random.get(null)).setSeed(1);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		LevelScene.levelFinished = false;
		play = new Play();
		play.startToMenu();
		level = play.game.farmScene;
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
		if (level.tutorialHelper != null && level.childScene.j() == level.tutorialHelper) {
			org.anddev.andengine.d.e.c ok = (org.anddev.andengine.d.e.c) level.tutorialHelper.getItems().get(0);
			org.junit.Assert.assertTrue(ok.f(0, ok.c())[1] <= 480);
			tap(center(ok));
		}
		tap(400, 100);
	}

	void touch(int action, float x, float y) {
		View view = play.game.findViewById(R.id.game_rendersurfaceview);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + x * view.getWidth() / 800f, at[1] + y * view.getHeight() / 480f, 0);
		play.game.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float x, float y) {
		hold(new float[] {x, y}, 0.1);
	}

	void tap(float[] at) {
		tap(at[0], at[1]);
	}

	void hold(float[] at, double seconds) {
		touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
		play.waitFor(seconds);
		touch(MotionEvent.ACTION_UP, at[0], at[1]);
		play.waitFor(0.1);
	}

	/** The screen point at the middle of a shape of a dialog or of the HUD. */
	static float[] center(Object shape) {
		org.anddev.andengine.d.e.c s = (org.anddev.andengine.d.e.c) shape;
		return s.f(s.g() * 0.5f, s.c() * 0.5f);
	}

	/** A private field of the game's code, for checks only. */
	static Object field(Object owner, String name) {
		try {
			java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	float vehicleX() {
		return level.vehicleBody.getPosition().x * 32;
	}
}
