/*
 * Robolectric tests of finishing level 1-01. Each test seeds the level database as needed, enters
 * the level through the menus by tapping fixed points, then forces a finish with a chosen time and
 * truffle state. Checks read the finish dialog's describe output, the Android dialog that is
 * showing, and the database's top-five names, times and approval levels. Times are in hundredths,
 * so 2000 shows as 20.00. A run that enters the top five opens the name dialog, which answer fills
 * in or cancels.
 */
package com.cyrovik.farmbreakout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.badlogic.gdx.physics.box2d.Body;
import com.cyrovik.farmbreakout.data.LevelDatabase;
import com.cyrovik.farmbreakout.entity.Collidable;
import com.cyrovik.farmbreakout.result.LevelButton;
import com.cyrovik.farmbreakout.result.MenuButton;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Issue 11: winning level 1-01 leads to the result screen, the local top five and the next level. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LevelResultTest {
	/**
	 * Paths of levels 1-01 and 1-02; they also serve as the level buttons' progress keys and as
	 * values of currentLevel.
	 */
	static final String L1 = "svg/levels/level-1-01.svg", L2 = "svg/levels/level-1-02.svg";
	// Level 1-01: one truffle; one star at 0% and 1:30.00, two at 100% and 45.00, three at 100% and 25.00.
	private Play play;
	private LevelScene level;
	private LevelDatabase db;

	@Before
	public void startGame() throws Exception {
		// No first-start notices over the main menu.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("nameChangeNotifyNeeded", false)
				.putBoolean("ScoreloopAsked", true).putBoolean("UseScoreLoop", false).commit();
		play = new Play();
		play.startToMenu();
		db = LevelDatabase.getInstance(play.game);
	}

	/** Play, chapter 1, level 1-01, then into it. */
	private void enterLevel() throws Exception {
		tap(400, 430);
		play.waitFor(2);
		tap(160, 250);
		play.waitFor(2);
		LevelButton first = button(L1);
		float[] at = first.f(first.g() * 0.5f, first.c() * 0.5f);
		tap(at[0], at[1]);
		play.waitFor(5);
		startFromLoadingScreen();
	}

	/** The loading screen's start, then the level's start dialog. */
	private void startFromLoadingScreen() {
		// (710, 430) is the loading screen's start. The level's start dialog must then be the
		// child scene, and a tap in the middle dismisses it.
		tap(710, 430);
		play.waitFor(1);
		assertSame(play.game.levelScene.getScene(), play.game.ag().c());
		assertSame(play.game.levelScene.startDialog, play.game.levelScene.childScene.j());
		tap(400, 240);
		play.waitFor(0.5);
		// level is only set here, so finish and result need enterLevel or startFromLoadingScreen
		// to have run first.
		level = play.game.levelScene;
	}

	/** Reaching the Finish after the given time (hundredths), with or without the truffle. */
	private void finish(float time, boolean truffle) throws Exception {
		// The truffle is collected by calling its onContact with a stub whose isBall is true,
		// whose other flags are false and whose body is null.
		if (truffle) {
			((Collidable) Play.<List<?>>field(level, "truffleList").get(0)).onContact(new Collidable() {
				public boolean onContact(Collidable other) { return false; }
				public boolean isSolid() { return false; }
				public Body getBody() { return null; }
				public boolean isDead() { return false; }
				public boolean isBall() { return true; }
				public boolean isHazard() { return false; }
			});
		}
		// Clearing levelEnded lets the same level be finished several times in one test.
		level.levelEnded = false;
		level.finishTime = time;
		level.onLevelComplete();
		play.waitFor(0.3);
	}

	private static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only a dialog that is still showing counts; a dismissed one gives null.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Answers the name dialog: OK with the name, or Cancel for null. */
	private void answer(String name) {
		View view = dialog().getWindow().getDecorView();
		if (name != null) {
			Play.views(view, EditText.class).get(0).setText(name);
		}
		// A null name leaves the text field untouched and clicks the second button.
		Play.views(view, Button.class).get(name != null ? 0 : 1).performClick();
		play.waitFor(4);
	}

	private String result() {
		// Fails unless the finish dialog is the level's current child scene.
		assertSame(level.finishDialog, level.childScene.j());
		StringBuilder out = new StringBuilder();
		level.finishDialog.describe(out, "");
		return out.toString();
	}

	private void tap(float x, float y) {
		play.tap(x, y);
	}

	/** Taps the middle of a button; the panels must have slid in. */
	private void tap(MenuButton button) {
		float[] at = button.f(button.g() * 0.5f, button.c() * 0.5f);
		tap(at[0], at[1]);
	}

	private String medal() {
		String screen = result();
		// Gold is checked first and the first match wins; none of the three gives none.
		for (String medal : new String[] {"medal_gold", "medal_silver", "medal_bronze"}) {
			if (screen.contains(medal)) {
				return medal;
			}
		}
		return "none";
	}

	/** The level list's button for a level of chapter 1. */
	private LevelButton button(String path) throws Exception {
		// scenes[5] is the chapter 1 level list, whose private levelNodes holds the tiles; null
		// comes back when no tile has the path.
		for (Object node : Play.<List<?>>field(play.game.menuScene.scenes[5], "levelNodes")) {
			if (node instanceof LevelButton && ((LevelButton) node).getProgressKey().equals(path)) {
				return (LevelButton) node;
			}
		}
		return null;
	}

	private static String describe(org.anddev.andengine.d.a_2 entity) {
		StringBuilder out = new StringBuilder();
		entity.describe(out, "");
		return out.toString();
	}

	@Test
	public void resultScreenCountsShowsMedalAndTopFiveAndShares() throws Exception {
		for (int i = 0; i < 5; i++) {
			// Five three-star times from 10.00 to 14.00 fill the top five, all faster than the
			// 20.00 run.
			db.saveTime(L1, "p" + i, 1000 + 100 * i, 3);
		}
		enterLevel();
		finish(2000, true);
		assertNull("five faster three-star times: no name asked", dialog());
		String counting = result();
		// Right after the finish the time is shown but not yet the percentage or the medal; both
		// appear after the 6 s wait.
		assertTrue(counting, counting.contains("text \"20.00\""));
		assertFalse(counting, counting.contains("text \"100.00%\""));
		assertEquals("none", medal());
		play.waitFor(6);
		String done = result();
		assertTrue(done, done.contains("text \"100.00%\""));
		assertEquals("medal_gold", medal());
		for (int i = 0; i < 5; i++) {
			// Each seeded entry appears with its rank, name and time, in the order they were
			// saved.
			assertTrue(done, done.contains("text \"" + (i + 1) + ". p" + i + "\""));
			assertTrue(done, done.contains("text \"" + LevelScene.formatTime(1000 + 100 * i) + "\""));
		}

		tap((MenuButton) Play.field(level.finishDialog, "shareButton"));
		AlertDialog feed = (AlertDialog) dialog();
		String text = "";
		// The text of every view in the share dialog is joined before checking for the time and
		// truffle percentage.
		for (TextView view : Play.views(feed.getWindow().getDecorView(), TextView.class)) {
			text += view.getText() + "\n";
		}
		assertTrue(text, text.contains("Time: 20.00") && text.contains("Truffles collected: 100.0%"));
		feed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		play.waitFor(0.3);
		assertFalse("shared: the share button goes", result().contains("share_button"));
	}

	@Test
	public void retryPlaysTheLevelAgainAndContinueStartsTheNext() throws Exception {
		for (int i = 0; i < 5; i++) {
			db.saveTime(L1, "p" + i, 1000 + 100 * i, 3);
		}
		enterLevel();
		// With no truffle the run gets one star and ranks below the five three-star times, so no
		// name is asked.
		finish(2000, false);
		play.waitFor(2);
		List<?> buttons = level.finishDialog.getItems();
		assertEquals("continue, retry, menu", 3, buttons.size());
		// Retry reloads L1; after the second finish, continue loads L2.
		tap((MenuButton) buttons.get(1));
		play.waitFor(5);
		assertEquals(L1, play.game.currentLevel);
		startFromLoadingScreen();
		finish(2000, false);
		play.waitFor(2);
		tap((MenuButton) buttons.get(0));
		play.waitFor(5);
		assertEquals(L2, play.game.currentLevel);
		startFromLoadingScreen();
	}

	@Test
	public void menuLeavesForTheLevelList() throws Exception {
		enterLevel();
		finish(2000, false);
		// The top five is empty, so the name dialog appears and must be answered before the menu
		// item can be tapped.
		answer("Anna");
		tap((MenuButton) level.finishDialog.getItems().get(2));
		play.waitFor(2);
		assertSame(play.game.menuScene.getScene(), play.game.ag().c());
		// The menu comes back on the chapter 1 level list.
		assertSame(play.game.menuScene.scenes[5], play.game.menuScene.selectedEntity);
		// the menu has its own camera back: a tap on the next level's tile starts it
		LevelButton next = button(L2);
		float[] at = next.f(next.g() * 0.5f, next.c() * 0.5f);
		tap(at[0], at[1]);
		play.waitFor(5);
		assertEquals(L2, play.game.currentLevel);
	}

	@Test
	public void aNewBestAsksTheNameSavesItAndShowsItInTheTopFive() throws Exception {
		enterLevel();
		finish(2000, false);
		Dialog name = dialog();
		assertNotNull("empty top five: a new best", name);
		assertNotNull("the input_dialog layout", name.findViewById(R.id.text_input));
		answer("Anna");
		assertEquals("Anna", db.getTopPlayerNames(L1)[0]);
		assertEquals(2000f, db.getTopTimes(L1)[0], 0f);
		assertTrue(result().contains("text \"1. Anna\""));

		// 1900 beats 2000. An empty name is stored as empty but shown as Unknown.
		finish(1900, false);
		answer("");
		assertArrayEquals(new String[] {"", "Anna", "", "", ""}, db.getTopPlayerNames(L1));
		String screen = result();
		assertTrue(screen, screen.contains("text \"1. Unknown\"") && screen.contains("text \"2. Anna\""));

		finish(1800, false);
		// Cancel still saves 1800 at the top; unused slots hold a time of 0 and an empty name.
		answer(null);
		assertArrayEquals(new float[] {1800f, 1900f, 2000f, 0f, 0f}, db.getTopTimes(L1), 0f);
		screen = result();
		assertTrue(screen, screen.contains("text \"2. Unknown\"") && screen.contains("text \"3. Anna\""));
		assertNull(dialog());
	}

	@Test
	public void savingATimeUnlocksTheNextLevelAndKeepsTheBestMedal() throws Exception {
		// The Levels column levelLocked holds the enabled flag, as LevelButton.setEnabled writes it.
		assertFalse(db.isLevelLocked(L2));
		assertFalse(button(L2).isEnabled());
		enterLevel();
		finish(2000, true);
		answer("Anna");
		// Saving any time sets the flag to true and enables L2's tile.
		assertTrue(db.isLevelLocked(L2));
		assertTrue(button(L2).isEnabled());
		String gold = describe(button(L1));
		// With the truffle, 20.00 is within 25.00, so L1's tile shows level_medal_3.
		assertTrue(gold, gold.contains("level_medal_3"));

		finish(8000, false);
		answer("Bob");
		// A slower one-star run leaves the tile as it was, and the approval levels stored are 3
		// and 1.
		assertEquals(describe(button(L1)), gold);
		assertArrayEquals(new int[] {3, 1, 0, 0, 0}, db.getTopApprovalLevels(L1));
	}

	@Test
	public void starsFollowTheLevelThresholds() throws Exception {
		enterLevel();
		// Each pair sits just either side of a threshold: 9001 without the truffle gets no medal,
		// 9000 bronze, 4501 with the truffle bronze, 4500 silver and 2500 gold.
		float[] times = {9001, 9000, 4501, 4500, 2500};
		boolean[] truffle = {false, false, true, true, true};
		String[] medals = {"none", "medal_bronze", "medal_bronze", "medal_silver", "medal_gold"};
		for (int i = 0; i < times.length; i++) {
			finish(times[i], truffle[i]);
			answer(null);
			play.waitFor(2);
			assertEquals(times[i] + "", medals[i], medal());
		}
		// Ordered by time: 2500 has 3, 4500 has 2, 4501 and 9000 have 1, and 9001 has 0.
		assertArrayEquals(new int[] {3, 2, 1, 1, 0}, db.getTopApprovalLevels(L1));
	}

	@Test
	public void onlyARunThatBeatsOneOfTheTopFiveIsKept() throws Exception {
		for (int i = 0; i < 5; i++) {
			// Five two-star times from 10.00 to 14.00.
			db.saveTime(L1, "p" + i, 1000 + 100 * i, 2);
		}
		enterLevel();
		finish(900, false);
		assertNull("one star, however fast, is below five two-star times", dialog());
		finish(3000, true);
		assertNull("two stars, slower than all five", dialog());
		assertArrayEquals(new String[] {"p0", "p1", "p2", "p3", "p4"}, db.getTopPlayerNames(L1));

		// With the truffle, 24.00 is within 25.00, so three stars put it first over the two-star
		// times and p4 drops out.
		finish(2400, true);
		answer("Ace");
		assertArrayEquals(new String[] {"Ace", "p0", "p1", "p2", "p3"}, db.getTopPlayerNames(L1));
		String screen = result();
		assertTrue(screen, screen.contains("text \"1. Ace\"") && screen.contains("text \"5. p3\"") && !screen.contains("p4"));
	}
}
