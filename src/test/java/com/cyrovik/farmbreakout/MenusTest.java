/*
 * Runs the game to its main menu under Robolectric and checks the menu pages by tapping shapes
 * found by reflection and reading MenuScene's selected page index. The indices the tests rely on
 * are fixed: 0 main, 1 options, 2 scores, 3 chapter picker, 4 credits, 5 to 7 the three chapters'
 * level lists, 8 chapter I's extra screen. setUp writes preferences before the game starts, so no
 * first-run notice or prompt covers the menu. A test that wants one of them removes its key before
 * calling start().
 */
package com.cyrovik.farmbreakout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyrovik.farmbreakout.data.LevelDatabase;
import com.cyrovik.farmbreakout.result.ButtonScene;
import com.cyrovik.farmbreakout.result.CheckBox;
import com.cyrovik.farmbreakout.result.CreditsScreen;
import com.cyrovik.farmbreakout.result.Slider;
import com.cyrovik.farmbreakout.result.LevelButton;
import com.cyrovik.farmbreakout.result.OptionsScreen;

import java.util.List;

import org.anddev.andengine.d.e.c;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The menu jobs, driven through the pages' touch areas. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenusTest {
	private static final String L101 = "svg/levels/level-1-01.svg";
	private Play play;
	private MenuScene menu;

	@Before
	public void setUp() throws Exception {
		// A later run whose notice was explained and whose Scoreloop prompt was declined.
		prefs().putBoolean("u", true).putBoolean("nameChangeExplained", true)
				.putBoolean("ScoreloopAsked", true).putBoolean("UseScoreLoop", false).commit();
	}

	private static SharedPreferences.Editor prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
	}

	private void start() {
		play = new Play();
		play.startToMenu();
		menu = play.game.menuScene;
	}

	private void tap(float x, float y) {
		play.tap(x, y);
		// 0.3 s of engine time lets the menu switch pages before the test reads the new index.
		play.waitFor(0.3);
	}

	/** Taps the centre of a shape of the menu scene, wherever the menu camera is. */
	private void tap(c shape) {
		float[] at = shape.f(shape.g() * 0.5f, shape.c() * 0.5f);
		// Page shapes are in scene coordinates, so the point from f is shifted by the camera's e()
		// and g(), unlike tapDialogButton, whose dialogs are laid out in camera coordinates.
		tap(at[0] - play.game.camera.e(), at[1] - play.game.camera.g());
	}

	/** Taps a button of a dialog (its scene is laid out in camera coordinates), which lies on the screen. */
	private void tapDialogButton(ButtonScene dialog, int index) {
		c button = (c) dialog.getItems().get(index);
		float[] from = button.f(0, 0), to = button.f(button.g(), button.c());
		// Both corner points from f must fall within 800 × 480, so a dialog laid out off screen
		// fails here instead of the tap silently missing.
		assertTrue(from[0] >= 0 && from[1] >= 0 && to[0] <= 800 && to[1] <= 480);
		float[] at = button.f(button.g() * 0.5f, button.c() * 0.5f);
		tap(at[0], at[1]);
	}

	private void tap(Object page, String button) throws Exception {
		tap((c) Play.field(page, button));
	}

	/** The chapter picker's tile of chapter I, II or B, from the main menu. */
	private void openChapter(String tile) throws Exception {
		// Goes from the main menu to the chapter picker (page 3), then to the chosen chapter's
		// level list.
		tap(menu.scenes[0], "levelButton");
		tap(menu.scenes[3], tile);
	}

	private void back() {
		// Uses the activity's onBackPressed rather than a key event, then gives the engine 0.5 s.
		play.game.onBackPressed();
		play.waitFor(0.5);
	}

	private LevelButton level(int page, int node) throws Exception {
		// Node 0 of a chapter list is the tile that opens the extra screen (page 8 for chapter I),
		// so the list's levels start at node 1.
		return (LevelButton) ((List<?>) Play.field(menu.scenes[page], "levelNodes")).get(node);
	}

	@Test
	public void mainMenuButtonsOpenTheirPagesAndTheStore() throws Exception {
		start();
		assertEquals(0, menu.getSelectedIndex());
		String[] buttons = {"levelButton", "optionsButton", "scoresButton", "helpButton"};
		// levelButton, optionsButton, scoresButton and helpButton open pages 3, 1, 2 and 4, and
		// each back returns to page 0.
		int[] pages = {3, 1, 2, 4};
		for (int i = 0; i < 4; i++) {
			tap(menu.scenes[0], buttons[i]);
			assertEquals(pages[i], menu.getSelectedIndex());
			back();
			assertEquals(0, menu.getSelectedIndex());
		}
		tap(menu.scenes[0], "exitButton");
		// The button named exitButton opens the store listing with an ACTION_VIEW intent instead
		// of leaving the game.
		Intent store = shadowOf(play.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.example.farmbreakout", store.getDataString());
	}

	@Test
	public void theNameNoticeShowsOnceOnEntry() {
		prefs().remove("nameChangeExplained").commit();
		start();
		ButtonScene notice = (ButtonScene) menu.getScene().j();
		// The key is written as soon as the notice shows, before the player dismisses it.
		assertTrue(play.game.getGamePreferences().getBoolean("nameChangeExplained", false));
		tapDialogButton(notice, 0);
		assertNull(menu.getScene().j());
		// Entering the menu again must not bring the notice back.
		menu.onEnter();
		assertNull(menu.getScene().j());
	}

	@Test
	public void chapterPickerOpensEachChaptersLevelList() throws Exception {
		start();
		tap(menu.scenes[0], "levelButton");
		String[] tiles = {"levelOneButton", "levelTwoButton", "bonusButton"};
		for (int i = 0; i < 3; i++) {
			// The three tiles open pages 5, 6 and 7, and back returns to the picker.
			tap(menu.scenes[3], tiles[i]);
			assertEquals(5 + i, menu.getSelectedIndex());
			back();
			assertEquals(3, menu.getSelectedIndex());
		}
		tap(menu.scenes[3], "levelOneButton");
		assertEquals(L101, level(5, 1).getProgressKey());
		assertEquals("svg/levels/level-1-02.svg", level(5, 2).getProgressKey());
		assertEquals("svg/levels/level-2-01.svg", level(6, 1).getProgressKey());
		back();
		back();
		assertEquals(0, menu.getSelectedIndex());
	}

	@Test
	public void aLevelOpensWhenTheOneBeforeHasATime() throws Exception {
		start();
		openChapter("levelOneButton");
		// Only the first level is open on a fresh database; a tap on the locked second one leaves
		// page 5 selected.
		assertTrue(level(5, 1).isEnabled());
		assertFalse(level(5, 2).isEnabled());
		tap(level(5, 2));
		assertEquals(5, menu.getSelectedIndex());
		// What the level does after a saved time.
		LevelDatabase.getInstance(play.game).saveTime(L101, "Ann", 1234f, 1);
		// The level button only changes after refreshLevel reloads that level's record.
		play.game.getLevelList().refreshLevel(L101);
		assertTrue(level(5, 2).isEnabled());
	}

	@Test
	public void theMedalFollowsTheBestStars() throws Exception {
		start();
		openChapter("levelOneButton");
		LevelDatabase db = LevelDatabase.getInstance(play.game);
		// Pairs of {stars saved, texture region index expected}. One star shows region 7; after
		// three stars, region 4. A later two-star save still shows 4, because the medal follows
		// the best stars, not the latest.
		int[][] medals = {{1, 7}, {3, 4}, {2, 4}};
		for (int[] m : medals) {
			db.saveTime(L101, "Ann", 1234f, m[0]);
			play.game.getLevelList().refreshLevel(L101);
			play.waitFor(0.1);
			org.anddev.andengine.d.f.d icon = Play.field(level(5, 1), "icon");
			assertSame(menu.getTextureSource(3).a(m[1]), icon.t());
		}
	}

	@Test
	public void chapterOneExtraScreenHasTheTrailer() throws Exception {
		start();
		openChapter("levelOneButton");
		// Node 0 of chapter I's list opens the extra screen on page 8; its secondLevelButton
		// starts a VIEW intent for the trailer, and back returns to the list.
		tap((c) ((List<?>) Play.field(menu.scenes[5], "levelNodes")).get(0));
		assertEquals(8, menu.getSelectedIndex());
		tap(menu.scenes[8], "secondLevelButton");
		assertEquals("http://www.youtube.com/watch?v=VIDEO_ID", shadowOf(play.game).getNextStartedActivity().getDataString());
		back();
		assertEquals(5, menu.getSelectedIndex());
	}

	@Test
	public void optionsSaveSoundAndVolumesAndChooseTheControls() throws Exception {
		start();
		tap(menu.scenes[0], "optionsButton");
		OptionsScreen options = (OptionsScreen) menu.scenes[1];
		c thumb = ((Slider) Play.field(options, "musicSlider")).getThumb();
		// Starts the drag at a point inside the thumb, then moves it 10 px five times, 50 px in
		// all, which must set the music volume to 0.7 ±0.05.
		float[] at = thumb.f(45, 45);
		play.touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
		for (int i = 1; i <= 5; i++) {
			play.touch(MotionEvent.ACTION_MOVE, at[0] + 10 * i, at[1]);
		}
		play.touch(MotionEvent.ACTION_UP, at[0] + 50, at[1]);
		play.waitFor(0.5);
		assertEquals(0.7f, options.getMusicVolume(), 0.05f);
		// A tap on the sound toggle's label works as one on its box.
		tap(((CheckBox) Play.field(options, "soundToggle")).getLabel());
		assertFalse(options.isSoundEnabled());
		assertEquals(0f, options.getSfxVolume(), 0f);
		// The control group is below the screen: drag the page up to it.
		play.touch(MotionEvent.ACTION_DOWN, 600, 400);
		for (int i = 1; i <= 10; i++) {
			play.waitFor(0.02);
			play.touch(MotionEvent.ACTION_MOVE, 600, 400 - 30 * i);
		}
		play.touch(MotionEvent.ACTION_UP, 600, 100);
		play.waitFor(1);
		tap((c) Play.field(options, "accelerometerToggle"));
		// The accelerometer choice is saved as 1 under "Control selection", the same number that
		// setControlMode(1) uses in the level tests.
		assertEquals(1, play.game.getGamePreferences().getInt("Control selection", 0));
		// the longest rows end on the screen
		for (c row : new c[] {((CheckBox) Play.field(options, "scoreLoopToggle")).getLabel(), (c) Play.field(options, "displayNameButton")}) {
			// For each of the two longest rows, the right end found through f must be within the
			// 800 px screen width.
			assertTrue(row.f(row.g(), 0)[0] <= 800);
		}
		back();
		// back() leaves the options page, which writes the preferences. With sound off, both saved
		// volumes are 0, even though the music slider read 0.7.
		SharedPreferences saved = play.game.getGamePreferences();
		assertFalse(saved.getBoolean("Sounds Enabled", true));
		assertEquals(0f, saved.getFloat("Music Volume", -1), 0f);
		assertEquals(0f, saved.getFloat("SFX Volume", -1), 0f);
	}

	@Test
	public void highScoresListTheLocalTopFive() throws Exception {
		start();
		// A time of 1234 hundredths with two stars; the scores list shows it as " 12.34".
		LevelDatabase.getInstance(play.game).saveTime(L101, "Ann", 1234f, 2);
		play.game.getLevelList().refreshLevel(L101);
		tap(menu.scenes[0], "scoresButton");
		ExpandableListView list = (ExpandableListView) play.game.findViewById(R.id.listView1);
		assertEquals(View.VISIBLE, list.getVisibility());
		ExpandableListAdapter rows = list.getExpandableListAdapter();
		View group = rows.getGroupView(0, true, null, list);
		assertEquals("1-01", ((TextView) group.findViewById(R.id.levels)).getText().toString());
		assertEquals(" 12.34", ((TextView) group.findViewById(R.id.local_best_time)).getText().toString());
		View first = rows.getChildView(0, 0, false, null, list);
		assertEquals("1. Ann", ((TextView) first.findViewById(R.id.players)).getText().toString());
		// The level's local list has five rows even though only one time is saved.
		assertEquals(5, rows.getChildrenCount(0));
		back();
		// The list is an Android view over the engine; back() hides it again with GONE.
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void creditsLoopAndTheExitRollsThemOnceThenFinishes() throws Exception {
		start();
		tap(menu.scenes[0], "helpButton");
		CreditsScreen credits = (CreditsScreen) menu.scenes[4];
		// Scrolled past their end, the credits start again from the bottom of the screen.
		float last = credits.B();
		boolean looped = false;
		// Samples B() every 0.1 s for at most 60 s; a rise between two samples marks the point
		// where the credits start over.
		for (int i = 0; i < 600 && !looped; i++) {
			play.waitFor(0.1);
			looped = credits.B() > last;
			last = credits.B();
		}
		assertTrue(looped);
		assertFalse(play.game.isFinishing());
		// The first back leaves the credits for the main menu; the second, on the main menu,
		// brings up the exit dialog.
		back();
		back();
		ButtonScene exit = menu.exitDialog;
		assertSame(exit, menu.getScene().j());
		tapDialogButton(exit, 0);
		// Confirming the exit shows the credits page once more, and the activity must finish
		// within 60 s.
		assertEquals(4, menu.getSelectedIndex());
		for (int i = 0; i < 60 && !play.game.isFinishing(); i++) {
			play.waitFor(1);
		}
		assertTrue(play.game.isFinishing());
	}
}
