/*
 * Robolectric tests that drive the game through Play by tapping fixed screen points and check
 * which scene is current and which comic images the describe output lists. Every test starts in
 * openChapterTwoComic, which walks from the main menu into chapter two's comic. The tapped points
 * only hit their buttons under the 800 by 480 landscape qualifiers set on the class. The page
 * texture check play.game.ah().a(texture) is expected to be false while the comic shows and true
 * once it has ended.
 */
package com.cyrovik.farmbreakout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.widget.Button;

import org.anddev.andengine.opengl.c.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ComicsTest {
	/**
	 * JUnit makes a new test instance for each test method, so every test gets its own Play.
	 */
	private final Play play = new Play();

	/** Chapter 2's button opens its comic; each tap shows the next page, the tap after the last goes back to the chapter. */
	@Test
	public void chapterComicPagesThroughAndEnds() throws Exception {
		openChapterTwoComic();
		a_2 texture = pageTexture();
		assertFalse("page texture loaded", play.game.ah().a(texture));
		// The first tap shows page a and the second page b; shows checks that the other page is
		// either faded or not listed at all.
		tap();
		assertTrue(shows("comics/2-a.png") && !shows("comics/2-b.png"));
		tap();
		assertTrue(!shows("comics/2-a.png") && shows("comics/2-b.png"));
		// the panel shown lies in the camera's view
		org.anddev.andengine.d.e.c panel = (org.anddev.andengine.d.e.c) page().sprites.get(1);
		// The corners from f at (0, 0) and at (g(), c()) must fall between the camera's e() and
		// f() on x and its g() and h() on y.
		float[] from = panel.f(0, 0), to = panel.f(panel.g(), panel.c());
		org.anddev.andengine.c.a.b camera = play.game.camera;
		assertTrue(from[0] >= camera.e() && to[0] <= camera.f() && from[1] >= camera.g() && to[1] <= camera.h());
		tap();
		assertSame(play.game.menuScene.getScene(), play.game.ag().c());
		assertTrue("page texture released", play.game.ah().a(texture));
	}

	/** Back ends a comic shown a second time, after one page, and goes back to the chapter. */
	@Test
	public void backEndsTheComic() throws Exception {
		openChapterTwoComic();
		tap();
		tap();
		tap();
		// Three taps end the first showing; tapping the comic button at (130, 275) shows the comic
		// a second time.
		tap(130, 275);
		play.waitFor(1);
		// Read during the second showing, so this is the texture that back must release.
		a_2 texture = pageTexture();
		tap();
		assertSame(play.game.comicScene.getScene(), play.game.ag().c());
		back();
		assertSame(play.game.menuScene.getScene(), play.game.ag().c());
		assertTrue("page texture released", play.game.ah().a(texture));
	}

	/** Showing a comic sends "Comics / Shown / ID: n" to analytics. */
	@Test
	public void comicShownGoesToAnalytics() {
		openChapterTwoComic();
		// The check looks through the INFO entries logged under the Analytics tag after dispatch,
		// and any single match passes.
		play.game.analytics.dispatch();
		boolean sent = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
			sent |= item.type == Log.INFO && item.msg.equals("event Comics / Shown / ID: 2 / 1");
		}
		assertTrue(sent);
	}

	/** Main menu: decline online scores, Play, chapter "II", then the chapter's comic button. */
	private void openChapterTwoComic() {
		play.startToMenu();
		// This tap brings up a dialog. Every button whose text is Decline gets clicked, so the
		// test does not depend on button order.
		tap(160, 370);
		play.waitFor(1);
		for (Button button : Play.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class)) {
			if (button.getText().toString().equals("Decline")) {
				button.performClick();
			}
		}
		play.waitFor(1);
		tap(400, 430);
		// The waits of one or two seconds let each change of scene finish before the next tap.
		play.waitFor(2);
		tap(400, 250);
		play.waitFor(2);
		tap(130, 275);
		play.waitFor(1);
		assertSame(play.game.comicScene.getScene(), play.game.ag().c());
	}

	/** The comic shown. */
	private SequenceScene page() {
		// Play.field reads comicScene's private currentPage field.
		return Play.field(play.game.comicScene, "currentPage");
	}

	/** The texture of the shown comic's first page. */
	private a_2 pageTexture() throws Exception {
		// sprites.get(0) is the first page, and t().h() gives the texture that ah().a is asked
		// about.
		return ((org.anddev.andengine.d.f.d) page().sprites.get(0)).t().h();
	}

	/** Whether the comic shows the image fully (listed, not faded). */
	private boolean shows(String image) {
		for (String line : play.game.ag().describe().split("\n")) {
			if (line.endsWith(image)) {
				// The first line ending with the image path decides; an image that is not listed
				// counts as not shown.
				return !line.contains(" alpha ");
			}
		}
		return false;
	}

	private void tap() {
		// (400, 240) is the middle of the 800 by 480 screen.
		tap(400, 240);
		play.waitFor(1);
	}

	private void tap(float x, float y) {
		play.tap(x, y);
	}

	private void back() {
		play.run("back");
	}
}
