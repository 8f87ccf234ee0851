package com.cyrovik.farmbreakout.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelDatabaseTest {

	private LevelDatabase db;

	@Before
	public void setUp() throws Exception {
		Field instance = LevelDatabase.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		db = LevelDatabase.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void sixthTimePushesOutTheLastOfTheTopFive() {
		db.addLevel("svg/levels/level-1-01.svg", false);
		for (int i = 0; i < 5; i++) {
			db.saveTime("svg/levels/level-1-01.svg", "p" + i, 10f + i, 1);
		}
		db.saveTime("svg/levels/level-1-01.svg", "fast", 9f, 1);
		assertArrayEquals(new float[] { 9f, 10f, 11f, 12f, 13f }, db.getTopTimes("svg/levels/level-1-01.svg"), 0f);
		assertEquals("fast", db.getTopPlayerNames("svg/levels/level-1-01.svg")[0]);
	}

	@Test
	public void unknownLevelGivesMinusTwo() {
		assertEquals(-2, db.saveTime("svg/levels/none.svg", "p", 10f, 1));
	}

	@Test
	public void higherApprovalLevelIsKept() {
		db.addLevel("svg/levels/level-1-02.svg", false);
		db.saveTime("svg/levels/level-1-02.svg", "a", 30f, 3);
		db.saveTime("svg/levels/level-1-02.svg", "b", 20f, 1);
		assertEquals(1, db.countApprovedLevels());
		assertArrayEquals(new int[] { 3, 1, 0, 0, 0 }, db.getTopApprovalLevels("svg/levels/level-1-02.svg"));
	}

	@Test
	public void lockFlagRoundTrips() {
		assertTrue(db.addLevel("svg/levels/level-2-01.svg", true));
		assertFalse(db.addLevel("svg/levels/level-2-01.svg", true));
		assertEquals(1, db.updateLevelLocked("svg/levels/level-2-01.svg", "true"));
		assertTrue(db.isLevelLocked("svg/levels/level-2-01.svg"));
		assertEquals(1, db.updateLevelLocked("svg/levels/level-2-01.svg", "false"));
		assertFalse(db.isLevelLocked("svg/levels/level-2-01.svg"));
	}
}
