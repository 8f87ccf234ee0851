package com.cyrovik.farmbreakout;

import org.anddev.andengine.g.a.e;

/**
 * Listener that sets SequenceScene.finished in callback a; advance keeps returning true past the
 * last sprite until this fires. Callback b does nothing.
 */
class SequenceFinishListener implements org.anddev.andengine.d.a.h {
	final SequenceScene sequence;

	SequenceFinishListener(SequenceScene intro) {
		this.sequence = intro;
	}

	@Override
	public void a(e pAnimation, org.anddev.andengine.d.c_2 pSprite) {
		this.sequence.finished = true;
	}

	@Override
	public void b(e pAnimation, org.anddev.andengine.d.c_2 pSprite) {}
	
}
