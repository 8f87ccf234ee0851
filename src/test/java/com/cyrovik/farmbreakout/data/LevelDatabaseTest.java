/*
 * Checks that saveTime on a level path the database does not know returns -2, after newProcess
 * clears the shared instance so getInstance builds a fresh one.
 */
package com.cyrovik.farmbreakout.data;

import static org.junit.Assert.assertEquals;

import com.cyrovik.farmbreakout.Play;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelDatabaseTest {

	@Test
	public void unknownLevelGivesMinusTwo() {
		Play.newProcess();
		LevelDatabase db = LevelDatabase.getInstance(RuntimeEnvironment.getApplication());
		assertEquals(-2, db.saveTime("svg/levels/none.svg", "p", 10f, 1));
	}
}
