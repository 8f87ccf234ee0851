/*
 * Listener that sets SequenceScene.finished in callback a, so advance can return false once it is
 * past the last sprite. Callback b does nothing.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.g.a.e;

class SequenceCompleteListener implements org.anddev.andengine.d.a.h {
	final SequenceScene sequence;

	SequenceCompleteListener(SequenceScene intro) {
		this.sequence = intro;
	}

	@Override
	public void a(e pAnimation, org.anddev.andengine.d.c_2 pSprite) {
		this.sequence.finished = true;
	}

	@Override
	public void b(e pAnimation, org.anddev.andengine.d.c_2 pSprite) {}
}
