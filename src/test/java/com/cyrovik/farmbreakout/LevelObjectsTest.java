/*
 * One Robolectric test that loads shipped levels through LevelTestBase and reads their private
 * object lists by reflection. It then plays parts of three levels: it checks that a moving wall
 * travels, that a piston reaches out, and that a run through pickups opens a door. Last, it
 * restarts from the game-over dialog and checks that the objects and the vehicle are back where
 * they started. That last check depends on the 1-03 run just before it.
 */
package com.cyrovik.farmbreakout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.cyrovik.farmbreakout.entity.Crate;
import com.cyrovik.farmbreakout.entity.DiagonalMover;
import com.cyrovik.farmbreakout.entity.LaunchPad;
import com.cyrovik.farmbreakout.entity.PatrolWalker;
import com.cyrovik.farmbreakout.entity.Projectile;
import com.cyrovik.farmbreakout.entity.SizedEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The level objects, in the shipped levels that hold them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelObjectsTest extends LevelTestBase {

	/**
	 * Raw List read by field name from the currently loaded level through Play.field.
	 */
	private List list(String name) {
		return (List) Play.field(level, name);
	}

	@Test
	public void buildsAndRunsTheLevelObjects() {
		startGame();
		// a level for each kind
		String[][] kinds = {{"1-11", "barrelList"}, {"1-05", "bridgeStack"}, {"1-09", "barnList"}, {"2-02", "pistonList"},
				{"2-03", "droppingGroundList"}, {"1-07", "animalList"}, {"1-08", "animalList"}, {"1-12", "animalList"},
				{"2-09", "animalList"}, {"2-10", "animalList"}, {"1-10", "movingWallList"}, {"2-04", "droppingStonesList"}};
		for (String[] kind : kinds) {
			load(kind[0]);
			// Each listed level must hold exactly one object in the named list, and the level name
			// is the assertion message.
			assertEquals(kind[0], 1, list(kind[1]).size());
		}
		// Checked after the last load in the table, 2-04.
		assertTrue(play.game.ag().describe().contains("StoneGround"));

		// 1-10: the wall goes up and down while the level stands
		load("1-10");
		startDriving();
		DiagonalMover wall = (DiagonalMover) list("movingWallList").get(0);
		// The sprite's B() is sampled every 0.1 s for 2 s, keeping the lowest and highest values,
		// and they must lie more than 10 apart.
		float wallLow = wall.getSprite().B(), wallHigh = wallLow;
		for (int i = 0; i < 20; i++) {
			play.waitFor(0.1);
			wallLow = Math.min(wallLow, wall.getSprite().B());
			wallHigh = Math.max(wallHigh, wall.getSprite().B());
		}
		assertTrue(wallHigh - wallLow > 10);

		// 2-02: the piston draws back to its left limit, waits there, then strikes back to near its start
		load("2-02");
		startDriving();
		com.badlogic.gdx.physics.box2d.Body piston = ((PatrolWalker) list("pistonList").get(0)).getBody();
		play.waitFor(1);
		// The start x is taken after a 1 s wait, and body positions are scaled by 32 before being
		// compared with the margin of 80.
		float pistonBack = piston.getPosition().x * 32, pistonReach = 0;
		// 80 samples at 0.05 s, 4 s in all, keep the largest x seen.
		for (int i = 0; i < 80; i++) {
			play.waitFor(0.05);
			pistonReach = Math.max(pistonReach, piston.getPosition().x * 32);
		}
		assertTrue(pistonReach > pistonBack + 80);

		// 1-03: drive through the truffle, the fuel can and the key: the door opens
		load("1-03");
		startDriving();
		// Energy starts at 50, so the later check above 50 shows that the fuel can was picked up.
		level.playerController.setEnergy(50);
		play.touch(MotionEvent.ACTION_DOWN, GAS[0], GAS[1]);
		// Gas is held until the key triggers or 40 steps of 0.1 s have passed, whichever comes
		// first.
		for (int i = 0; i < 40 && !((LaunchPad) list("keyList").get(0)).isTriggered(); i++) {
			play.waitFor(0.1);
		}
		play.touch(MotionEvent.ACTION_UP, GAS[0], GAS[1]);
		// brake before the finish
		hold(BRAKE, 1);
		assertTrue(((SizedEntity) list("truffleList").get(0)).isTriggered());
		assertTrue(((Crate) list("fuelList").get(0)).isTriggered());
		assertTrue(level.playerController.getEnergy() > 50);
		// A door B() below 300 counts as opened; after the restart it must be back within 10 of
		// 400.
		assertTrue(((Projectile) list("lockedDoorList").get(0)).getSprite().B() < 300);
		assertFalse(LevelScene.vehicleCrashed || level.levelEnded);

		// the game-over dialog's restart puts the objects back
		level.showGameOverDialog();
		// The test treats the dialog's first item as restart and taps its centre.
		tap(center(level.gameOverDialog.getItems().get(0)));
		assertFalse(((SizedEntity) list("truffleList").get(0)).isTriggered());
		assertFalse(((LaunchPad) list("keyList").get(0)).isTriggered());
		assertEquals(400, ((Projectile) list("lockedDoorList").get(0)).getSprite().B(), 10);
		// The vehicle must be back within 10 of x 235.
		assertEquals(235, vehicleX(), 10);
	}
}
