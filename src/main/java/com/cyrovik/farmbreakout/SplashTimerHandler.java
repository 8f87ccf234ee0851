/*
 * Handler that calls f(true) on the splash scene's menuBg1, loading and truffle sprites, all of
 * which onLoadScene set to f(false).
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.c.b.c.a;
import org.anddev.andengine.c.b.c.b;

class SplashTimerHandler implements a {
	final SplashScene splashScene;

	SplashTimerHandler(SplashScene splashScene) {
		this.splashScene = splashScene;
	}

	@Override
	public void a(b pTimerHandler) {
		splashScene.menuBg1Sprite.f(true);
		splashScene.loadingSprite.f(true);
		splashScene.truffleSprite.f(true);
	}
}
