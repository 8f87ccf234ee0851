/*
 * Listener that sets IntroScene.animationDone to true when callback a fires. Callback b does
 * nothing.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.g.a.e;

class IntroFinishListener implements org.anddev.andengine.d.a.h {
	final IntroScene intro;

	IntroFinishListener(IntroScene intro) {
		this.intro = intro;
	}

	@Override
	public void a(e pAnimation, org.anddev.andengine.d.c_2 pSprite) {
		this.intro.animationDone = true;
	}

	@Override
	public void b(e pAnimation, org.anddev.andengine.d.c_2 pSprite) {}
}
