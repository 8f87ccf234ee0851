package com.cyrovik.farmbreakout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.cyrovik.farmbreakout.entity.Crate;
import com.cyrovik.farmbreakout.entity.DiagonalMover;
import com.cyrovik.farmbreakout.entity.LaunchPad;
import com.cyrovik.farmbreakout.entity.Projectile;
import com.cyrovik.farmbreakout.entity.SizedEntity;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The level objects, in a level made here with one of each. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelObjectsTest extends LevelTestBase {

	private static String rect(String id, int x, int y, int w, int h, String more) {
		return "<rect id=\"" + id + "\" x=\"" + x + "\" y=\"" + y + "\" width=\"" + w + "\" height=\"" + h + "\" " + more + "/>";
	}

	private static final String BODY = "andengine-physic=\"true\" andengine-issensor=\"true\"";
	private static final String SHAPE = "andengine-drawprimitives=\"true\" style=\"fill:#808080;stroke:none\"";

	/** Along the way: a truffle, a fuel can, the key, then the locked door; past the finish one of each other kind. */
	private static final String LEVEL = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"3200\" height=\"680\">"
			+ "<level theme=\"mine\" direction=\"Right\" fuel=\"100\" nightshift-time=\"9000\" nightshift-percentage=\"0\""
			+ " jack-time=\"4500\" jack-percentage=\"100\" emeritus-time=\"2500\" emeritus-percentage=\"100\"/>"
			+ "<path id=\"Walls\" d=\"M 0,0 L 0,680 L 0,600 L 3200,600 L 3200,0\" andengine-physic=\"true\" andengine-friction=\"0.8\"/>"
			+ rect("Start", 190, 500, 20, 20, BODY)
			+ rect("Truffle1", 450, 580, 20, 20, BODY)
			+ rect("Fuel1", 700, 580, 20, 20, BODY)
			+ rect("LockedDoor1-Key", 900, 580, 20, 20, BODY)
			+ rect("LockedDoor1", 1500, 400, 40, 200, SHAPE)
			+ rect("Finish", 1700, 0, 100, 600, BODY + " " + SHAPE)
			+ rect("Barrel-Up1", 1900, 540, 20, 20, BODY)
			+ rect("Bridge1", 2000, 300, 10, 10, BODY) + rect("Bridge11", 2200, 300, 10, 10, BODY)
			+ rect("MovingWall1", 2300, 100, 100, 20, SHAPE)
			+ rect("Piston1", 2500, 100, 100, 60, SHAPE)
			+ rect("DroppingGround1", 2700, 200, 200, 20, SHAPE + " andengine-physic=\"true\" andengine-bodytype=\"1\"")
			+ rect("DroppingStones1-Left", 2000, 50, 10, 10, BODY) + rect("DroppingStones1-Right", 2400, 50, 10, 10, BODY)
			+ rect("DroppingStones1-Bottom", 2200, 550, 10, 10, BODY)
			+ rect("RotatingPiece1", 2900, 300, 150, 20, SHAPE)
			+ rect("Chicken1", 2000, 560, 20, 20, BODY) + rect("CowLeft1", 2150, 560, 20, 20, BODY)
			+ rect("CowRight1", 2300, 560, 20, 20, BODY) + rect("SheepLeft1", 2450, 560, 20, 20, BODY)
			+ rect("SheepRight1", 2600, 560, 20, 20, BODY) + rect("Barn1", 3000, 590, 20, 20, BODY)
			+ "<circle id=\"RoundPhysicsObject1\" cx=\"2800\" cy=\"100\" r=\"20\" " + SHAPE + "/>"
			+ rect("Spikes", 3100, 500, 40, 100, "andengine-physic=\"true\" andengine-userdata=\"Deadly\" " + SHAPE)
			+ "</svg>";

	/** Loads LEVEL the way LoadLevelRunnable loads a level file. */
	private void loadTestLevel() throws Exception {
		load("1-01");
		level.resetPhysicsWorld();
		java.lang.reflect.Method cleanup = LevelScene.class.getDeclaredMethod("cleanupDestroyedBodies");
		cleanup.setAccessible(true);
		cleanup.invoke(level);
		org.anddev.andengine.e.c.c svg = (org.anddev.andengine.e.c.c) field(level, "svgScene");
		svg.a(level.physicsWorld);
		new org.anddev.andengine.e.c.e(svg, new LevelLoadCallback(new LoadLevelRunnable(level, play.game.currentLevel, null), null))
				.a(new ByteArrayInputStream(LEVEL.getBytes("UTF-8")));
	}

	private List list(String name) {
		return (List) field(level, name);
	}

	@Test
	public void buildsAndRunsTheLevelObjects() throws Exception {
		startGame();
		loadTestLevel();
		for (String name : new String[] {"truffleList", "fuelList", "keyList", "lockedDoorList", "barrelList", "bridgeStack",
				"movingWallList", "pistonList", "droppingGroundList", "droppingStonesList", "barnList"}) {
			assertEquals(name, 1, list(name).size());
		}
		assertEquals(5, list("animalList").size());
		assertTrue(play.game.ag().describe().contains("StoneGround"));

		startDriving();
		DiagonalMover wall = (DiagonalMover) list("movingWallList").get(0);
		float wallLow = wall.getSprite().B(), wallHigh = wallLow;
		// drive through the truffle, the fuel can and the key: the door opens
		level.playerController.setEnergy(50);
		touch(MotionEvent.ACTION_DOWN, GAS[0], GAS[1]);
		for (int i = 0; i < 40 && !((LaunchPad) list("keyList").get(0)).isTriggered(); i++) {
			play.waitFor(0.1);
			wallLow = Math.min(wallLow, wall.getSprite().B());
			wallHigh = Math.max(wallHigh, wall.getSprite().B());
		}
		touch(MotionEvent.ACTION_UP, GAS[0], GAS[1]);
		// brake before the finish
		touch(MotionEvent.ACTION_DOWN, BRAKE[0], BRAKE[1]);
		for (int i = 0; i < 50; i++) {
			play.waitFor(0.02);
			wallLow = Math.min(wallLow, wall.getSprite().B());
			wallHigh = Math.max(wallHigh, wall.getSprite().B());
		}
		touch(MotionEvent.ACTION_UP, BRAKE[0], BRAKE[1]);
		assertTrue(((SizedEntity) list("truffleList").get(0)).isTriggered());
		assertTrue(((Crate) list("fuelList").get(0)).isTriggered());
		assertTrue(level.playerController.getEnergy() > 50);
		assertTrue(((Projectile) list("lockedDoorList").get(0)).getSprite().B() < 300);
		assertFalse(LevelScene.levelFinished || level.levelEnded);
		// the moving wall went back and forth meanwhile
		assertTrue(wallHigh - wallLow > 10);

		// the game-over dialog's restart puts the objects back
		level.showGameOverDialog();
		tap(center(level.gameOverDialog.getItems().get(0)));
		assertFalse(((SizedEntity) list("truffleList").get(0)).isTriggered());
		assertFalse(((LaunchPad) list("keyList").get(0)).isTriggered());
		assertEquals(400, ((Projectile) list("lockedDoorList").get(0)).getSprite().B(), 10);
		assertEquals(235, vehicleX(), 10);
	}
}
