package com.cyrovik.farmbreakout;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class StartupTest {
	@Test
	public void reachesTheMainMenu() {
		Play play = new Play();
		play.start();
		assertSame(play.game.getSplashScene().getScene(), play.game.ag().c());
		play.waitFor(5);
		assertSame(play.game.menuScene.getScene(), play.game.ag().c());
	}
}
