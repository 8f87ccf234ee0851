/*
 * Follows the launch flow through Play, from splash to intro comic to main menu, and then checks
 * that a second start skips the comic.
 */
package com.cyrovik.farmbreakout;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartupTest {
	/**
	 * The splash, then on the first start the intro comic: a tap shows its second image and pans, a tap
	 * after the pan ends it in the main menu with its online-scores question; the next start goes
	 * straight to the main menu.
	 */
	@Test
	public void firstStartShowsTheIntroThenTheMainMenu() {
		Play play = new Play();
		play.start();
		assertSame(play.game.getSplashScene().getScene(), play.game.ag().c());
		play.waitFor(5);
		assertSame(play.game.comicScene.getScene(), play.game.ag().c());
		play.tap(400, 240);
		play.waitFor(1);
		assertTrue(play.game.ag().describe().contains("comics/0-b.png"));
		play.tap(400, 240);
		// After the second tap the comic is still current; the pan needs clock time before a tap
		// can end it.
		assertSame(play.game.comicScene.getScene(), play.game.ag().c());
		play.waitFor(2);
		play.tap(400, 240);
		play.waitFor(1);
		assertSame(play.game.menuScene.getScene(), play.game.ag().c());
		assertTrue(play.game.ag().describe().contains("DualButtonScene"));
		// The second Play runs in the same test, so anything the first start stored outside the
		// statics newProcess clears is still there.
		Play again = new Play();
		again.start();
		again.waitFor(5);
		assertSame(again.game.menuScene.getScene(), again.game.ag().c());
	}
}
