/*
 * Drives the game activity under Robolectric from a text script. play() reads the script, start()
 * builds the activity with AsyncTask work held on a paused executor, and run() turns each line
 * into touches, keys, sensor events or lifecycle calls, then advances the clock. waitFor is the
 * one place the main looper and the background executor move forward, and it also keeps window
 * focus in step with whether a dialog is showing. screen() prints the current scene, the camera,
 * newly started activities and any dialog or list texts. newProcess clears static state left by an
 * earlier start, and other tests reuse start, waitFor, tap and the reflection helpers.
 */
package com.cyrovik.farmbreakout;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSensor;

/**
 * The start: launches the game and runs the commands of the file named by -Dplay, one a line,
 * printing what the screen shows after each. Not part of the normal test run.
 * Commands: wait S, tap X Y, drag X1 Y1 X2 Y2, hold X Y S, tilt X Y, back, menu, pause, resume,
 * type TEXT, press N, screen (also the camera and the activities started since the last). Coordinates are the game's 800x480 camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {
	/**
	 * Installed as the AsyncTask executor in start(), so queued background work runs only when
	 * runAll is called inside waitFor.
	 */
	private final PausedExecutorService background = new PausedExecutorService();
	private ActivityController<FarmBreakoutGameActivity> controller;
	/**
	 * Package-visible so tests in this package can read the activity and its scenes directly.
	 */
	FarmBreakoutGameActivity game;
	/**
	 * Whether the last waitFor found a showing dialog, so a focus change is sent only when that
	 * flips.
	 */
	private boolean dialogShown;

	@Test
	public void play() throws Exception {
		// The script comes from the -Dplay system property, or menu.txt by default; it is read in
		// full before launch, so a missing file fails before the game starts.
		List<String> lines = Files.readAllLines(Paths.get(System.getProperty("play", "src/test/resources/play/menu.txt")));
		start();
		System.out.println("> start");
		// Prints the state right after setup, before any clock time has run.
		screen();
		for (String line : lines) {
			line = line.trim();
			// The line is trimmed first, so blank lines and indented # lines are skipped without
			// being echoed.
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			run(line);
		}
	}

	/** Launches the activity in a new process; background loading waits for the clock to run. */
	void start() {
		// Statics are cleared before the activity is built, so setup runs against a fresh state.
		newProcess();
		ShadowPausedAsyncTask.overrideExecutor(background);
		controller = Robolectric.buildActivity(FarmBreakoutGameActivity.class);
		game = controller.get();
		SensorManager sensors = (SensorManager) game.getSystemService(android.content.Context.SENSOR_SERVICE);
		// The accelerometer is added before setup so it already exists when the activity starts;
		// tilt later looks it up again as the default sensor.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller.setup();
		// Focus is granted here; waitFor later takes it away while a dialog shows and gives it
		// back afterwards.
		controller.windowFocusChanged(true);
	}

	/** Starts the game and waits through loading; Back leaves a first start's intro comic for the main menu. */
	void startToMenu() {
		start();
		waitFor(5);
		key(KeyEvent.KEYCODE_BACK);
		waitFor(1);
	}

	/**
	 * The static state of a new process: no open score database, no finished level, no scores session
	 * or Facebook session, and the engine's random numbers (the flame's particles push the vehicle)
	 * from the same seed in every run.
	 */
	public static void newProcess() {
		set(com.cyrovik.farmbreakout.data.LevelDatabase.class, "instance", null);
		Play.<java.util.Random>field(org.anddev.andengine.g.h.class, "RANDOM").setSeed(1);
		LevelScene.vehicleCrashed = false;
		set(com.scoreloop.client.android.core.model.Session.class, "current", null);
		try {
			set(Class.forName("com.scoreloop.client.android.core.controller.LocalScoreStore"), "store", null);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		set(com.cyrovik.farmbreakout.facebook.FacebookHelper.class, "facebook", new com.facebook.android.Facebook("YOUR_FACEBOOK_APP_ID"));
		set(com.cyrovik.farmbreakout.facebook.FacebookHelper.class, "authorizing", false);
	}

	/** A private field of an object (or a static one of a class), for checks only. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			java.lang.reflect.Field f = find(owner, name);
			// For a static field the Class object passed as owner is ignored by Field.get, so the
			// same helper serves both cases.
			return (T) f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Writes a field found the same way as field(); reflection failures become AssertionError, so
	 * a renamed field stops the run at once.
	 */
	static void set(Object owner, String name, Object value) {
		try {
			find(owner, name).set(owner, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private static java.lang.reflect.Field find(Object owner, String name) throws NoSuchFieldException {
		// When owner is a Class the search starts at that class, not at java.lang.Class. It then
		// climbs superclasses, so the first declaration found wins, and NoSuchFieldException is
		// thrown only once the top class has been searched.
		for (Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass(); ; type = type.getSuperclass()) {
			try {
				java.lang.reflect.Field f = type.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				if (type.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}

	/** Runs S seconds of the clock in small steps; background work runs between them. */
	void waitFor(double seconds) {
		// Seconds are rounded to whole milliseconds and run in 20 ms steps. For example, 0.1 gives
		// 100 ms, which runs as five steps. For 0 the loop still runs once, with a zero step.
		long left = Math.round(seconds * 1000);
		do {
			// Background tasks finish before each slice of main-looper time, so their results are
			// posted in order with the frames.
			background.runAll();
			long step = Math.min(left, 20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
			left -= step;
		} while (left > 0);
		// After the last step, remaining background work and whatever it posts run without moving
		// the clock further.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = dialog();
		// Focus is lost when a dialog appears and regained when it goes, once per change.
		if ((dialog != null) != dialogShown) {
			dialogShown = dialog != null;
			controller.windowFocusChanged(!dialogShown);
		}
	}

	void run(String line) {
		// Arguments are read by position, so a command with fewer words than it reads throws and
		// ends the run.
		String[] w = line.split("\\s+");
		// type and press act on a dialog; without one they are reported and skipped.
		if ((w[0].equals("type") || w[0].equals("press")) && dialog() == null) {
			System.out.println("no dialog is showing");
			return;
		}
		switch (w[0]) {
		case "wait": waitFor(Double.parseDouble(w[1])); break;
		case "tap": tap(f(w[1]), f(w[2])); break;
		// Down, then S seconds of clock with the finger held, then up at the same point.
		case "hold": touch(MotionEvent.ACTION_DOWN, f(w[1]), f(w[2])); waitFor(f(w[3])); touch(MotionEvent.ACTION_UP, f(w[1]), f(w[2])); waitFor(0.1); break;
		case "drag":
			touch(MotionEvent.ACTION_DOWN, f(w[1]), f(w[2]));
			for (int i = 1; i <= 10; i++) {
				waitFor(0.02);
				// Ten moves 20 ms apart along a straight line. For example, drag 0 0 100 50 moves
				// to 10,5 then 20,10 and on to 100,50, so the last move already reaches the end
				// before the up.
				touch(MotionEvent.ACTION_MOVE, f(w[1]) + (f(w[3]) - f(w[1])) * i / 10, f(w[2]) + (f(w[4]) - f(w[2])) * i / 10);
			}
			touch(MotionEvent.ACTION_UP, f(w[3]), f(w[4]));
			waitFor(0.1);
			break;
		case "tilt":
			SensorManager sensors = (SensorManager) game.getSystemService(android.content.Context.SENSOR_SERVICE);
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					new float[] {f(w[1]), f(w[2]), 9.81f}).build());
			waitFor(0.1);
			break;
		case "back": key(KeyEvent.KEYCODE_BACK); break;
		case "menu": key(KeyEvent.KEYCODE_MENU); break;
		case "pause": controller.pause(); waitFor(0.1); break;
		case "resume": controller.resume(); waitFor(0.1); break;
		// Takes everything after the first five characters of the trimmed line ("type" and one
		// separator), so the spacing inside the text is kept. The text goes into the first
		// EditText in tree order, and no clock time runs.
		case "type": views(dialog().getWindow().getDecorView(), EditText.class).get(0).setText(line.substring(5)); break;
		// N counts only shown buttons, from 0, in the same order screen() numbers them.
		case "press": buttons(dialog().getWindow().getDecorView()).get(Integer.parseInt(w[1])).performClick(); waitFor(0.1); break;
		case "screen": screen(); break;
		default: System.out.println("unknown command: " + line);
		}
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		waitFor(0.1);
		touch(MotionEvent.ACTION_UP, x, y);
		waitFor(0.1);
	}

	/** A touch at camera coordinates, sent through the activity to the render view. */
	void touch(int action, float x, float y) {
		View view = game.findViewById(R.id.game_rendersurfaceview);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action,
				at[0] + x * view.getWidth() / 800f, at[1] + y * view.getHeight() / 480f, 0);
		game.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * Down and up both go to a showing dialog if there is one, so Back closes the dialog instead
	 * of reaching the game.
	 */
	private void key(int code) {
		Dialog dialog = dialog();
		for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
			KeyEvent event = new KeyEvent(action, code);
			if (dialog != null) {
				dialog.dispatchKeyEvent(event);
			} else {
				game.dispatchKeyEvent(event);
			}
		}
		waitFor(0.1);
	}

	private static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only the most recent dialog counts, and only while it is showing, so a dismissed one
		// reads as none.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** The active scene, its child scenes and the HUD; any Android dialog or list on top. */
	void screen() {
		StringBuilder out = new StringBuilder();
		// The finished note is printed first; the rest of the report still follows.
		if (game.isFinishing()) {
			out.append("the activity has finished\n");
		}
		out.append("showing: ").append(name(game.ag().c())).append('\n').append(game.ag().describe());
		out.append("camera: centre ").append(game.camera.m()).append(',').append(game.camera.n())
				.append(" zoom ").append(game.camera.y()).append('\n');
		// Draining the started-activity queue means each activity is reported once, by the first
		// screen after it starts.
		for (Intent started; (started = shadowOf(game).getNextStartedActivity()) != null; ) {
			out.append("started: ").append(started.getAction()).append(' ').append(started.getDataString()).append('\n');
		}
		Dialog dialog = dialog();
		if (dialog != null) {
			out.append("dialog:\n");
			texts(dialog.getWindow().getDecorView(), out);
		}
		for (AbsListView list : views(game.getWindow().getDecorView(), AbsListView.class)) {
			if (list.isShown()) {
				out.append("list:\n");
				texts(list, out);
			}
		}
		System.out.print(out);
	}

	/**
	 * Compares by identity against each scene's getScene(). Scenes that may not exist yet are
	 * null-checked first, and anything unmatched falls back to its class's simple name.
	 */
	private String name(org.anddev.andengine.d.d.b scene) {
		if (scene == null) return "none";
		if (scene == game.getSplashScene().getScene()) return "splash";
		if (game.menuScene != null && scene == game.menuScene.getScene()) return "menu (page " + game.menuScene.getSelectedIndex() + ")";
		if (game.loadingScene != null && scene == game.loadingScene.getScene()) return "loading screen";
		if (game.levelScene != null && scene == game.levelScene.getScene()) return "level " + game.currentLevel;
		if (game.comicScene != null && scene == game.comicScene.getScene()) return "comics";
		return scene.getClass().getSimpleName();
	}

	/** Texts, edit fields and numbered buttons under a view. */
	private static void texts(View root, StringBuilder out) {
		// Shown buttons are collected first, so each one is labelled with the same index press
		// takes.
		List<Button> buttons = buttons(root);
		for (TextView text : views(root, TextView.class)) {
			// Empty texts are skipped, except edit fields, which show even when empty.
			if (text.isShown() && (text.getText().length() > 0 || text instanceof EditText)) {
				String kind = text instanceof Button ? "button " + buttons.indexOf(text) : text instanceof EditText ? "edit" : "text";
				out.append("  ").append(kind).append(": ").append(text.getText()).append('\n');
			}
		}
	}

	private static List<Button> buttons(View root) {
		List<Button> shown = new ArrayList<Button>();
		for (Button button : views(root, Button.class)) {
			if (button.isShown()) {
				shown.add(button);
			}
		}
		return shown;
	}

	/**
	 * Depth-first, root before children and children in index order; this order decides which
	 * EditText type fills and how buttons are numbered.
	 */
	static <T extends View> List<T> views(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(views(((ViewGroup) root).getChildAt(i), type));
			}
		}
		return found;
	}
}
