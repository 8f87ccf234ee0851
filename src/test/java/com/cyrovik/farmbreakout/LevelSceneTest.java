/*
 * Drives level scenes through simulated touches, back-key events and accelerometer events, then
 * checks the scene stack, the vehicle's physics bodies, the clock and the saved results. Each test
 * starts the game at the main menu through LevelTestBase, loads a shipped level and clears its
 * start dialog with startDriving before acting. The engine only moves forward inside play.waitFor,
 * so every assertion about motion, time or a dialog that appears later follows a wait.
 * LevelScene.vehicleCrashed is read as a static field, not through level.
 */
package com.cyrovik.farmbreakout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cyrovik.farmbreakout.data.LevelDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelSceneTest extends LevelTestBase {

	@Test
	public void loadsALevelAndATapStartsTheClock() {
		startGame();
		// startLevel is called directly instead of load(), so the loading scene can be checked
		// before its continue tap.
		play.game.startLevel("svg/levels/level-1-01.svg");
		play.waitFor(3);
		// After 3 s the loading scene is still current, because it waits for the tap at (710,
		// 430), the same continue point that load() uses.
		assertSame(play.game.loadingScene.getScene(), play.game.ag().c());
		tap(710, 430);
		// That tap swaps the loading scene for the level, and the level's childScene holds the
		// start dialog.
		assertSame(level.childScene, play.game.ag().c());
		assertSame(level.startDialog, level.childScene.j());
		// the star targets of level-1-01: 90, 45 and 25 seconds
		String screen = play.game.ag().describe();
		assertTrue(screen.contains("\"1:30.00\"") && screen.contains("\"45.00\"") && screen.contains("\"25.00\""));
		// the three-star tile takes the shared panel to its own place
		org.anddev.andengine.d.a_2 tile = (org.anddev.andengine.d.a_2) Play.field(level.startDialog, "centerTile");
		org.anddev.andengine.d.a_2 panel = (org.anddev.andengine.d.a_2) Play.field(tile, "background");
		// The tile and the panel read by reflection must agree on both A() and B().
		assertTrue(tile.A() == panel.A() && tile.B() == panel.B());
		startDriving();
		play.waitFor(1);
		// finishTime counts hundredths of a second: one engine second of driving gives just over
		// 100, above 90, and the label shows it as "01.".
		assertTrue(level.finishTime > 90);
		assertTrue(level.timeLabel.h().startsWith("Time: 01."));
	}

	@Test
	public void drivesInEachControlMode() {
		startGame();
		load("1-01");
		startDriving();
		// a fresh install shows the tutorial highlights and the hint of the button mode
		assertTrue(level.thirdButton.x() && level.firstButton.x());
		// The HUD keeps one hint per control mode, indexed by mode; mode 0 shows only hints[0].
		org.anddev.andengine.d.f.d[] hints = (org.anddev.andengine.d.f.d[]) Play.field(play.game.controlHud, "hints");
		assertTrue(hints[0].x() && !hints[1].x() && !hints[2].x());
		float startX = vehicleX();
		// Holding the gas for 1 s must burn energy below 100 and move the vehicle more than 50 px,
		// measured with vehicleX's scale.
		hold(GAS, 1);
		assertTrue(level.playerController.getEnergy() < 100);
		assertTrue(vehicleX() > startX + 50);
		assertTrue(((VehicleSprite) Play.field(level, "speedometer")).getSpeed() > 10);
		// The pivot body's speed before braking is the baseline for the later check that the brake
		// slowed it.
		float speed = level.slingshot.pivotBody.getLinearVelocity().len();
		// the brake: the rear wheel, once slower than the cap, stops and never swings back
		play.touch(MotionEvent.ACTION_DOWN, BRAKE[0], BRAKE[1]);
		play.waitFor(0.8);
		float wheel = level.slingshot.leftBody.getAngle(), turn = 0;
		int reversals = 0;
		// Ten 0.02 s samples of the rear wheel's angle: a step whose sign is opposite to the
		// previous step counts as one reversal. For example, +0.1 after -0.1 gives a negative
		// product and counts, while turn starts at 0 so the first step never counts.
		for (int i = 0; i < 10; i++) {
			play.waitFor(0.02);
			float step = level.slingshot.leftBody.getAngle() - wheel;
			reversals += step * turn < 0 ? 1 : 0;
			wheel += step;
			turn = step;
		}
		play.touch(MotionEvent.ACTION_UP, BRAKE[0], BRAKE[1]);
		play.waitFor(0.1);
		// Fewer than two reversals allows one sign change while the wheel settles, but not a wheel
		// that keeps swinging.
		assertTrue(reversals < 2);
		assertTrue(level.slingshot.pivotBody.getLinearVelocity().len() < speed);
		play.touch(MotionEvent.ACTION_DOWN, ROTATE_LEFT[0], ROTATE_LEFT[1]);
		play.waitFor(0.2);
		// ROTATE_LEFT spins the body with a negative angular velocity; tilting right in mode 1
		// gives the opposite sign.
		assertTrue(level.vehicleBody.getAngularVelocity() < -1.5f);
		play.touch(MotionEvent.ACTION_UP, ROTATE_LEFT[0], ROTATE_LEFT[1]);
		play.waitFor(0.5);
		// two quick presses at the rotate button's top are no double tap on the screen
		tap(600, 352);
		tap(600, 352);
		assertEquals(0, level.stageIndex);
		// A double tap on open screen flips stageIndex from 0 to 1; the crash test uses the same
		// pair to turn the vehicle round.
		tap(400, 200);
		tap(400, 200);
		assertEquals(1, level.stageIndex);

		// Mode 1 reads the accelerometer: an x of 4 must spin the vehicle faster than 1.5 in the
		// positive direction.
		play.game.setControlMode(1);
		tilt(4);
		assertTrue(level.vehicleBody.getAngularVelocity() > 1.5f);
		tilt(0);

		// Switching to mode 2 swaps the shown hint to hints[2] and hides hints[0].
		play.game.setControlMode(2);
		assertTrue(hints[2].x() && !hints[0].x());
		float[] thumb = center(toggleBar().getThumb());
		play.touch(MotionEvent.ACTION_DOWN, thumb[0], thumb[1]);
		// Five moves of 20 px, with a short wait before each so the engine samples them, drag the
		// thumb 100 px right. That must push the bar's value above 70 and spin the vehicle
		// positively.
		for (int i = 1; i <= 5; i++) {
			play.waitFor(0.02);
			play.touch(MotionEvent.ACTION_MOVE, thumb[0] + 20 * i, thumb[1]);
		}
		assertTrue(toggleBar().getValue() > 70);
		assertTrue(level.vehicleBody.getAngularVelocity() > 0.5f);
		play.touch(MotionEvent.ACTION_UP, thumb[0] + 100, thumb[1]);
		play.waitFor(0.3);
		// Released, the bar returns to its middle value of 50 within 0.3 s.
		assertEquals(50, toggleBar().getValue(), 0.01);

		// at 40 fuel or less the warning blinks
		level.playerController.setEnergy(30);
		play.waitFor(0.3);
		// 30 is below the threshold of 40, so after 0.3 s the warning icon's t() must hold.
		assertTrue(((org.anddev.andengine.d.f.a_2) Play.field(level, "warningIcon")).t());
	}

	private com.cyrovik.farmbreakout.result.ToggleBar toggleBar() {
		// Read by reflection on each call, so the instance the level holds at that moment is
		// returned.
		return (com.cyrovik.farmbreakout.result.ToggleBar) Play.field(level, "toggleBar");
	}

	/**
	 * Sends one accelerometer reading of (x, 0, 9.81) to every registered listener through
	 * Robolectric's SensorManager shadow, then lets the engine run 0.2 s so the reading takes
	 * effect.
	 */
	private void tilt(float x) {
		android.hardware.SensorManager sensors = (android.hardware.SensorManager) play.game.getSystemService(android.content.Context.SENSOR_SERVICE);
		org.robolectric.Shadows.shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {x, 0, 9.81f}).build());
		play.waitFor(0.2);
	}

	@Test
	public void winsAtTheFinish() {
		startGame();
		load("1-01");
		startDriving();
		play.touch(MotionEvent.ACTION_DOWN, GAS[0], GAS[1]);
		// The gas stays held for at most 50 × 0.2 = 10 s of engine time, and the loop stops as
		// soon as levelEnded is set.
		for (int i = 0; i < 50 && !level.levelEnded; i++) {
			play.waitFor(0.2);
		}
		play.touch(MotionEvent.ACTION_UP, GAS[0], GAS[1]);
		assertTrue(level.levelEnded);
		// the first time on this level asks for a name, then the result shows
		play.waitFor(0.5);
		// The latest Android dialog is the name prompt: its first EditText takes the name and its
		// first Button confirms it.
		Play.views(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.EditText.class).get(0).setText("Ann");
		Play.views(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.widget.Button.class).get(0).performClick();
		play.waitFor(0.5);
		assertSame(level.finishDialog, level.childScene.j());
		// the truffle was collected on the way and the time is under 25 s: three stars
		assertEquals(3, LevelDatabase.getInstance(play.game).getTopApprovalLevels("svg/levels/level-1-01.svg")[0]);
	}

	@Test
	public void losesOnAHeadHitOnADeadlyBody() {
		startGame();
		load("1-01");
		startDriving();
		// turn round and fly back into the spikes behind the start
		tap(400, 200);
		tap(400, 200);
		play.touch(MotionEvent.ACTION_DOWN, GAS[0], GAS[1]);
		// The gas stays held for at most 20 × 0.1 = 2 s while the vehicle flies back into the
		// spikes.
		for (int i = 0; i < 20 && !LevelScene.vehicleCrashed; i++) {
			play.waitFor(0.1);
		}
		play.touch(MotionEvent.ACTION_UP, GAS[0], GAS[1]);
		assertTrue(LevelScene.vehicleCrashed);
		// tipped over after the crash: the rider comes off
		level.slingshot.pivotBody.setTransform(level.slingshot.pivotBody.getPosition(), 2f);
		play.waitFor(0.2);
		assertFalse(level.weldAttached);
		// The game over dialog may take time to come; the test waits up to 40 × 0.5 = 20 s.
		for (int i = 0; i < 40 && level.childScene.j() != level.gameOverDialog; i++) {
			play.waitFor(0.5);
		}
		assertSame(level.gameOverDialog, level.childScene.j());
		// restart: the start dialog again, the vehicle back at the start
		tap(center(level.gameOverDialog.getItems().get(0)));
		assertSame(level.startDialog, level.childScene.j());
		assertFalse(LevelScene.vehicleCrashed);
		// After the restart the vehicle is back at x 235 ±10, the level's start.
		assertEquals(235, vehicleX(), 10);
		// the rider is welded on again, straight
		assertTrue(level.weldAttached);
		// The vehicle and the pivot body must line up within 0.05 rad once the weld is made again.
		assertEquals(0, level.vehicleBody.getAngle() - level.slingshot.pivotBody.getAngle(), 0.05);
	}

	@Test
	public void losesWhenStandingStillWithoutFuelOrOutOfBounds() {
		startGame();
		load("1-01");
		startDriving();
		level.playerController.setEnergy(0);
		// standing still for more than 5 s without fuel
		double waited = 0;
		// waited counts engine seconds until the dialog shows, up to 15 s; the check that it is
		// over 5 proves the loss did not come at once.
		for (; waited < 15 && level.childScene.j() != level.gameOverDialog; waited += 0.5) {
			play.waitFor(0.5);
		}
		assertSame(level.gameOverDialog, level.childScene.j());
		assertTrue(waited > 5);

		// the menu button leaves for the main menu
		tap(center(level.gameOverDialog.getItems().get(1)));
		assertSame(play.game.menuScene.getScene(), play.game.ag().c());

		load("1-02");
		startDriving();
		// the whole vehicle far left of the level
		for (com.badlogic.gdx.physics.box2d.Body body : new com.badlogic.gdx.physics.box2d.Body[] {level.vehicleBody,
				level.slingshot.pivotBody, level.slingshot.leftBody, level.slingshot.rightBody}) {
			// Each of the four bodies moves 40 units left, about 1280 px by vehicleX's scale,
			// keeping its angle. They all move by the same offset so their positions relative to
			// each other stay as they were.
			body.setTransform(new com.badlogic.gdx.math.Vector2(body.getPosition().x - 40, body.getPosition().y), body.getAngle());
		}
		play.waitFor(1.5);
		assertSame(level.gameOverDialog, level.childScene.j());
	}

	@Test
	public void pausesWithBack() {
		startGame();
		load("1-01");
		startDriving();
		hold(GAS, 0.5);
		back();
		assertSame(level.pauseDialog, level.childScene.j());
		// finishTime is kept, then checked unchanged after a second of engine time while the pause
		// dialog is up.
		float time = level.finishTime;
		play.waitFor(1);
		assertEquals(time, level.finishTime, 0);
		// continue: a tap on the overlay goes on
		tap(center(level.pauseDialog.getItems().get(0)));
		assertEquals(null, level.childScene.j());
		float x = vehicleX();
		play.waitFor(1);
		assertEquals("the world holds until the tap", x, vehicleX(), 0.5);
		tap(400, 100);
		play.waitFor(0.5);
		assertTrue(level.finishTime > time);
		// restart: the level loads again and starts over from its start
		back();
		// Item 1 reloads the level through its loading screen, so the test waits 3 s and taps the
		// continue point again.
		tap(center(level.pauseDialog.getItems().get(1)));
		play.waitFor(3);
		tap(710, 430);
		assertSame(level.startDialog, level.childScene.j());
		assertEquals(235, vehicleX(), 10);
		// A restart clears the clock to 0 and puts the vehicle back at x 235.
		assertEquals(0, level.finishTime, 0);
		// main menu
		startDriving();
		back();
		// Item 2 of the pause dialog returns to the main menu.
		tap(center(level.pauseDialog.getItems().get(2)));
		assertSame(play.game.menuScene.getScene(), play.game.ag().c());
	}

	/**
	 * Sends a complete back press, down then up, as a device does, then gives the engine 0.2 s to
	 * react.
	 */
	private void back() {
		for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
			play.game.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_BACK));
		}
		play.waitFor(0.2);
	}

	/** The app paused in a level: the music stops and the engine holds; on resume the level shows its pause dialog and the music plays again. */
	@Test
	public void theAppPausedHoldsTheLevelAndComesBackToItsPauseDialog() {
		startGame();
		load("1-01");
		startDriving();
		hold(GAS, 0.5);
		// The music object is read through the game's backgroundMusic field; its e() must hold
		// while driving.
		org.anddev.andengine.a.a.a music = (org.anddev.andengine.a.a.a) Play.field(play.game, "backgroundMusic");
		assertTrue(music.e());
		play.run("pause");
		assertFalse(music.toString().contains("playing"));
		float time = level.finishTime;
		play.waitFor(1);
		// While the app is paused the clock must not move, even though the test calls waitFor for
		// 1 s.
		assertEquals(time, level.finishTime, 0);
		play.run("resume");
		// On resume the level shows its pause dialog with no touch sent. The music is read through
		// the field again, so the object checked is the one the game holds after resuming.
		assertSame(level.pauseDialog, level.childScene.j());
		assertTrue(((org.anddev.andengine.a.a.a) Play.field(play.game, "backgroundMusic")).e());
	}
}
