/*
 * Checks the game's online features under Robolectric: opting in to online scores, the display
 * name, submitted scores in the result dialog and in the high score list, Facebook login, likes
 * and sharing, ad callbacks and analytics logging. Before start(), laterRun writes the app
 * preferences and the scores SDK's own preference file, so each test begins from a known state; a
 * test that skips it starts as a first run. Scores go in through SubmitScoreRunnable, run directly
 * as the level does. Results are read from scene dumps, Android dialogs found through
 * ShadowDialog, the current session and log lines under the Analytics tag.
 */
package com.cyrovik.farmbreakout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyrovik.farmbreakout.facebook.FacebookHelper;
import com.cyrovik.farmbreakout.result.ButtonScene;
import com.cyrovik.farmbreakout.result.Clickable;
import com.cyrovik.farmbreakout.result.LevelButton;
import com.cyrovik.farmbreakout.result.MenuButton;
import com.cyrovik.farmbreakout.result.NameDialog;
import com.cyrovik.farmbreakout.result.OptionsScreen;
import com.facebook.android.Facebook;
import com.google.ads.AdView;
import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;

import java.util.List;

import org.anddev.andengine.d.e.c;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Online scores, Facebook, ads and analytics through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class OnlineTest {
	private static final String L101 = "svg/levels/level-1-01.svg";
	private Play play;
	private MenuScene menu;

	/** A later run: the name notice explained, the opt-in prompt answered; online scores as given (on: terms accepted, name asked). */
	private static void laterRun(boolean online) {
		prefs().edit().putBoolean("u", true).putBoolean("nameChangeExplained", true).putBoolean("ScoreloopAsked", true)
				.putBoolean("UseScoreLoop", online).putBoolean("NameAsked", online).commit();
		// Terms acceptance is stored in the SDK's "scores_sdk" file, not in the default
		// preferences, so it has to be set there.
		RuntimeEnvironment.getApplication().getSharedPreferences("scores_sdk", 0).edit().putBoolean("terms_accepted", online).commit();
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private void start() {
		play = new Play();
		play.startToMenu();
		menu = play.game.menuScene;
	}

	/** A tap at camera coordinates, as the render view hands it to the engine. */
	private void touch(float x, float y) {
		// Sends the press and the release straight to ag().onTouch with no time between them,
		// without going through the activity, then waits 0.5 s.
		play.game.ag().onTouch(MotionEvent.ACTION_DOWN, x, y, 0);
		play.game.ag().onTouch(MotionEvent.ACTION_UP, x, y, 0);
		play.waitFor(0.5);
	}

	/** Taps the middle of a shape, in the scene's coordinates, wherever the menu camera is. */
	private void tap(c shape) {
		float[] at = shape.f(shape.g() * 0.5f, shape.c() * 0.5f);
		touch(at[0] - play.game.camera.e(), at[1] - play.game.camera.g());
	}

	/** The same tap sent through the activity's touch path, within the screen. */
	private void tapThroughActivity(c shape) {
		float[] at = shape.f(shape.g() * 0.5f, shape.c() * 0.5f);
		// Same point as tap, but sent through play.tap so it takes the activity's touch path.
		play.tap(at[0] - play.game.camera.e(), at[1] - play.game.camera.g());
		play.waitFor(0.5);
	}

	/** Level 1-01 from its loading screen's start button to its start dialog. */
	private LevelScene enterLevel() {
		play.game.startLevel(L101);
		// Loading waits 5 s here, then the continue point at (710, 430) is tapped, and the level
		// must then be the current scene.
		play.waitFor(5);
		touch(710, 430);
		play.waitFor(1);
		assertSame(play.game.levelScene.getScene(), play.game.ag().c());
		return play.game.levelScene;
	}

	private static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Only a dialog that is still showing counts, so null means no Android dialog is up, even
		// if one was shown earlier.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private void press(int alertButton) {
		((AlertDialog) dialog()).getButton(alertButton).performClick();
		play.waitFor(0.5);
	}

	private String dialogText() {
		StringBuilder out = new StringBuilder();
		// Collects every TextView in the dialog, one per line, so assertions can search its title,
		// message and button labels at once.
		for (TextView text : Play.views(dialog().getWindow().getDecorView(), TextView.class)) {
			out.append(text.getText()).append('\n');
		}
		return out.toString();
	}

	/** Answers the name dialog with OK and the name; returns the message of the dialog then up. */
	private String answerName(String name) {
		View view = dialog().getWindow().getDecorView();
		Play.views(view, EditText.class).get(0).setText(name);
		Play.views(view, Button.class).get(0).performClick();
		play.waitFor(0.5);
		// The name dialog stays up only when the name is refused; its message is then returned. A
		// null result means the name was accepted.
		return dialog() instanceof NameDialog ? ((TextView) dialog().findViewById(R.id.message)).getText().toString() : null;
	}

	/** Sends a score as LevelScene.submitScore does: time in hundredths, stars, the level's index as the mode. */
	private void submit(double time, int stars, int mode) {
		// The Score takes the time in hundredths; level and mode carry stars and the level's
		// index, so the test can check which group of the scores list a score lands in.
		Score score = new Score(time, null);
		score.setLevel(stars);
		score.setMode(mode);
		// The runnable is run on the test thread, so the score is stored before the short wait
		// ends.
		new SubmitScoreRunnable(play.game.levelScene, new ScoreController(new ScoreRequestObserver(play.game.levelScene)), score).run();
		play.waitFor(0.1);
	}

	private static String describe(org.anddev.andengine.d.a_2 entity) {
		StringBuilder out = new StringBuilder();
		entity.describe(out, "");
		return out.toString();
	}

	private static boolean logged(String hit) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
			// Matches whole messages only; the Analytics log lines appear only after
			// analytics.dispatch().
			if (item.msg.equals(hit)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void firstStartAsksToOptInThenTheTermsThenTheName() throws Exception {
		start();
		ButtonScene prompt = menu.scoreloopDialog;
		// On a first start the opt-in prompt covers the menu, and ScoreloopAsked is already
		// written while it shows.
		assertSame(prompt, menu.getScene().j());
		assertTrue(prefs().getBoolean("ScoreloopAsked", false));
		tap((c) prompt.getItems().get(0));
		assertNull(menu.getScene().j());
		// Accepting the prompt brings up the terms alert; accepting the terms turns online scores
		// on and opens the name dialog.
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(prefs().getBoolean("UseScoreLoop", false));
		assertTrue(dialog() instanceof NameDialog);
		assertTrue(prefs().getBoolean("NameAsked", false));
		assertNull(answerName("Annie"));
		assertEquals("Annie", Session.getCurrentSession().getUser().getDisplayName());
		// A later start logs in again without asking: the terms stay accepted, the name is not asked again.
		menu.handleScoreloopLogin(true);
		play.waitFor(0.5);
		assertNull(dialog());
		assertTrue(prefs().getBoolean("UseScoreLoop", false));
		// The prompt's other button turns online scores off, and a later start logs in no more. (The prompt has closed,
		// so its listener is called as that button does.)
		new ScoreloopPromptListener(menu).onClick((Clickable) prompt.getItems().get(1));
		menu.handleScoreloopLogin(true);
		play.waitFor(0.5);
		assertFalse(prefs().getBoolean("UseScoreLoop", true));
	}

	@Test
	public void optionsToggleAsksTheTermsDeclineCancelAccept() throws Exception {
		laterRun(false);
		start();
		tap((c) Play.field(menu.scenes[0], "optionsButton"));
		OptionsScreen options = (OptionsScreen) menu.scenes[1];
		c toggle = options.getScoreLoopToggle();
		org.anddev.andengine.d.a_2 nameButton = Play.field(options, "displayNameButton");
		tap(toggle);
		// Declining the terms leaves UseScoreLoop false and nameButton.x() false.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(prefs().getBoolean("UseScoreLoop", true));
		assertFalse(nameButton.x());
		// A declined or unanswered query leaves the toggle on: off and on again asks again.
		tap(toggle);
		tap(toggle);
		// Backing out of the terms alert counts as declining, so the toggle has to be turned off
		// and on again to ask once more.
		dialog().onBackPressed();
		play.waitFor(0.5);
		assertFalse(prefs().getBoolean("UseScoreLoop", true));
		assertFalse(nameButton.x());
		tap(toggle);
		tap(toggle);
		// Accepting sets the preference, makes nameButton.x() true and leaves the toggle checked.
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(prefs().getBoolean("UseScoreLoop", false));
		assertTrue(nameButton.x());
		assertTrue(options.getScoreLoopToggle().isChecked());
		// Off and on again through the activity, as a finger does: the terms stand accepted, so no dialog comes,
		// and the display name button still answers.
		play.run("drag 600 400 600 100");
		play.waitFor(3);
		tapThroughActivity(toggle);
		assertFalse(prefs().getBoolean("UseScoreLoop", true));
		assertFalse(nameButton.x());
		tapThroughActivity(toggle);
		assertTrue(prefs().getBoolean("UseScoreLoop", false));
		tapThroughActivity((c) nameButton);
		assertTrue(dialog() instanceof NameDialog);
	}

	@Test
	public void displayNameErrorsReopenTheDialog() throws Exception {
		laterRun(true);
		start();
		tap((c) Play.field(menu.scenes[0], "optionsButton"));
		String before = Session.getCurrentSession().getUser().getDisplayName();
		tap((c) Play.field(menu.scenes[1], "displayNameButton"));
		// The dialog opens filled with the current display name.
		assertEquals(before, ((EditText) dialog().findViewById(R.id.text_input)).getText().toString());
		// A name containing "/" is refused with this message, and the login stays as it was.
		assertEquals("Invalid username.\nPlease try another name.", answerName("no/name"));
		assertEquals(before, Session.getCurrentSession().getUser().getLogin());
		assertNull(answerName("Alice"));
		assertEquals("Alice", Session.getCurrentSession().getUser().getDisplayName());
	}

	@Test
	public void aWonLevelsTimeIsSubmittedAndTheResultScreenShowsFiveOnlineRows() throws Exception {
		laterRun(true);
		start();
		// Six earlier scores of 30.00 to 35.00 s with one star, all in mode 0, the mode of level
		// 1-01.
		for (int i = 0; i < 6; i++) {
			submit(3000 + 100 * i, 1, 0);
		}
		LevelScene level = enterLevel();
		// 2000 hundredths is 20.00 s, better than every submitted score.
		level.finishTime = 2000;
		level.onLevelComplete();
		play.waitFor(1);
		String screen = describe(level.finishDialog);
		String me = Session.getCurrentSession().getUser().getDisplayName();
		assertTrue(screen, screen.contains("text \"1. " + me + "\"") && screen.contains("text \"20.00\""));
		// The result shows five rows ranked by time: 20.00, 30.00, 31.00, 32.00 and 33.00, so
		// 34.00 and 35.00 are left out.
		assertTrue(screen, screen.contains("text \"5. " + me + "\"") && screen.contains("text \"33.00\"") && !screen.contains("34.00"));
	}

	@Test
	public void theHighScoreListShowsTwentyFiveOnlineRowsPerLevel() throws Exception {
		laterRun(true);
		start();
		// Thirty scores of 10.00 to 39.00 s in mode 0; the list must show only the best 25, 10.00
		// to 34.00, in order.
		for (int i = 0; i < 30; i++) {
			submit(1000 + 100 * i, 2, 0);
		}
		// mode 15, as level 2-01 sends it
		submit(4321, 1, 15);
		tap((c) Play.field(menu.scenes[0], "scoresButton"));
		play.waitFor(0.5);
		ExpandableListView list = (ExpandableListView) play.game.findViewById(R.id.listView1);
		ExpandableListAdapter rows = list.getExpandableListAdapter();
		assertEquals(25, rows.getChildrenCount(0));
		String me = Session.getCurrentSession().getUser().getDisplayName();
		for (int i = 0; i < 25; i++) {
			View row = rows.getChildView(0, i, false, null, list);
			// Each player row ends with a space after the name, unlike the local rows in
			// MenusTest.
			assertEquals((i + 1) + ". " + me + " ", ((TextView) row.findViewById(R.id.players)).getText().toString());
			assertEquals(MenuScene.formatTime(1000 + 100 * i), ((TextView) row.findViewById(R.id.scores)).getText().toString());
		}
		// Group 15 is the level sent with mode 15, and its label is "2-01".
		assertEquals("2-01", ((TextView) rows.getGroupView(15, false, null, list).findViewById(R.id.levels)).getText().toString());
		assertEquals(MenuScene.formatTime(4321), ((TextView) rows.getChildView(15, 0, false, null, list).findViewById(R.id.scores)).getText().toString());
	}

	@Test
	public void sharingAClearedLevelTurnsTheButtonOffWhileTheFeedDialogIsUp() throws Exception {
		laterRun(true);
		start();
		LevelScene level = enterLevel();
		level.finishTime = 2000;
		level.onLevelComplete();
		// The 6 s wait gives the finish dialog time to settle before the share button is tapped.
		play.waitFor(6);
		MenuButton share = Play.field(level.finishDialog, "shareButton");
		float[] at = share.f(share.g() * 0.5f, share.c() * 0.5f);
		play.tap(at[0], at[1]);
		play.waitFor(0.3);
		String feed = dialogText();
		assertTrue(feed, feed.contains("Time: 20.00") && feed.contains("Share"));
		// While the feed dialog is up the game takes no touch; cancelled, the button works again; shared, it goes.
		int dialogs = ShadowDialog.getShownDialogs().size();
		play.tap(at[0], at[1]);
		play.waitFor(0.3);
		// While the feed dialog is up, a second tap on the share button opens no new dialog, so
		// the shown dialog count stays the same.
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		press(AlertDialog.BUTTON_NEGATIVE);
		// Cancelling keeps the share button's x() true, and another tap opens a new feed dialog;
		// posting turns x() false.
		assertTrue(share.x());
		play.tap(at[0], at[1]);
		play.waitFor(0.3);
		assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
		assertTrue(dialogText().contains("Time: 20.00"));
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(share.x());
	}

	@Test
	public void facebookLoginSavesTheTokenAndALaterRunRestoresIt() throws Exception {
		laterRun(false);
		start();
		play.game.openFacebookPage();
		assertTrue(dialogText().contains("Connect"));
		// Accepting the connect alert logs in and saves the access token and its expiry in the
		// default preferences.
		press(AlertDialog.BUTTON_POSITIVE);
		String token = prefs().getString("access_token", null);
		long expires = prefs().getLong("access_expires", 0);
		assertEquals(FacebookHelper.getFacebook().getAccessToken(), token);
		assertTrue(expires > System.currentTimeMillis());
		// The activity started last must carry the same data as createShareIntent.
		assertEquals("the page to like", play.game.createShareIntent().getData(), shadowOf(play.game).getNextStartedActivity().getData());
		// A new process: the saved session is used, no login asked; the page opens at once.
		Play.set(FacebookHelper.class, "facebook", new Facebook("YOUR_FACEBOOK_APP_ID"));
		int dialogs = ShadowDialog.getShownDialogs().size();
		play.game.openFacebookPage();
		play.waitFor(0.5);
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
		assertEquals(token, FacebookHelper.getFacebook().getAccessToken());
		assertEquals(play.game.createShareIntent().getData(), shadowOf(play.game).getNextStartedActivity().getData());
		// On resume the session is extended and its new expiry saved.
		play.game.y();
		play.waitFor(0.1);
		assertEquals(FacebookHelper.getFacebook().getAccessExpires(), prefs().getLong("access_expires", 0));
		assertTrue("extended", prefs().getLong("access_expires", 0) > expires);
	}

	@Test
	public void aLikeOfTheGamesPageUnlocksTheBonusChapter() throws Exception {
		laterRun(false);
		start();
		tap((c) Play.field(menu.scenes[0], "levelButton"));
		tap((c) Play.field(menu.scenes[3], "bonusButton"));
		LevelButton first = (LevelButton) ((List<?>) Play.field(menu.scenes[7], "levelNodes")).get(0);
		// The bonus chapter's first level reports ab() 1 while the game's page is not liked, and 0
		// once it is.
		assertEquals(1, first.ab());
		tap(first);
		// Tapping the locked level opens likeDialog; its item 0 leads to the connect alert.
		// Logging in alone does not count as a like.
		tap((c) ((ButtonScene) Play.field(menu.scenes[7], "likeDialog")).getItems().get(0));
		press(AlertDialog.BUTTON_POSITIVE);
		assertFalse(play.game.hasLikedOnFacebook());
		FacebookHelper.getFacebook().addLike("YOUR_FACEBOOK_PAGE_ID");
		// Back from the page: the likes are looked up.
		ActivityController<?> lifecycle = Play.field(play, "controller");
		// Pausing and resuming the activity through its controller makes the game look up the
		// likes again.
		lifecycle.pause().resume();
		// The likes come on a worker thread, as the SDK's do: wait for it in real time.
		for (long end = System.currentTimeMillis() + 20000; first.ab() != 0 && System.currentTimeMillis() < end;) {
			play.waitFor(0.1);
		}
		assertTrue(play.game.hasLikedOnFacebook());
		assertEquals(0, first.ab());
		tap(first);
		// Once unlocked, a tap on the level starts loading it.
		assertSame(play.game.loadingScene.getScene(), play.game.ag().c());
	}

	@Test
	public void theAdLoadsAtStartAndEachCallbackIsRouted() throws Exception {
		laterRun(false);
		start();
		AdView ad = play.game.adView;
		assertSame(play.game.findViewById(R.id.game_ad), ad);
		// The banner is visible on the main menu once an ad has loaded.
		assertEquals("received, shown on the main menu", View.VISIBLE, ad.getVisibility());
		// The stand-in answers a load with onReceiveAd only; the other callbacks are made here as the SDK makes them.
		play.game.onFailedToReceiveAd(ad, null);
		play.waitFor(0.1);
		// A failed load hides the banner.
		assertEquals(View.GONE, ad.getVisibility());
		org.anddev.andengine.a.a.a music = Play.field(play.game, "backgroundMusic");
		assertTrue(music.e());
		play.game.onPresentScreen(ad);
		// A full-screen ad stops the music; dismissing it starts the music again and loads a new
		// banner.
		assertFalse(music.e());
		play.game.onDismissScreen(ad);
		play.waitFor(0.1);
		assertTrue(music.e());
		assertEquals("a new ad loaded", View.VISIBLE, ad.getVisibility());
		play.game.onLeaveApplication(ad);
		play.game.analytics.dispatch();
		// Leaving the app through an ad is logged as a click event with the menu scene's container
		// name and a count of 1, once dispatched.
		assertTrue(logged("event Ad / Clicked / MenuSceneContainer / 1"));
		// In a level, a full-screen ad pauses it; the banner shows with the pause dialog and goes when play goes on.
		LevelScene level = enterLevel();
		play.game.onPresentScreen(ad);
		play.waitFor(0.1);
		// In a level, a full-screen ad opens the pause dialog, and the banner shows with it.
		assertSame(level.pauseDialog, level.childScene.j());
		assertEquals(View.VISIBLE, ad.getVisibility());
		play.game.onBackPressed();
		play.waitFor(0.1);
		// Back from that pause dialog returns to the start dialog and hides the banner.
		assertSame(level.startDialog, level.childScene.j());
		assertEquals(View.GONE, ad.getVisibility());
	}

	@Test
	public void analyticsSessionPageViewsAndEvents() throws Exception {
		start();
		assertTrue(logged("session start UA-XXXXXXXX-X"));
		assertTrue(logged("page view start"));
		// laterRun is not called, so this is a first run and the first-run page view is logged.
		assertTrue("first run", logged("page view uus"));
		enterLevel();
		play.game.reloadLevel();
		play.game.reloadLevel();
		play.waitFor(0.5);
		play.game.finish();
		play.game.analytics.dispatch();
		// Each reload logs its own event with a count that goes up, 1 then 2, while the load is
		// logged once.
		assertTrue(logged("event Levels / Load / " + L101 + " / 1"));
		assertTrue(logged("event Levels / Reload / " + L101 + " / 1"));
		assertTrue(logged("event Levels / Reload / " + L101 + " / 2"));
		// Finishing the activity ends the analytics session, which shows up once the queue is
		// dispatched.
		assertTrue(logged("session stop"));
	}
}
