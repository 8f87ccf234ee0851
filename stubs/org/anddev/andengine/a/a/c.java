// Stand-in for the AndEngine engine's MusicManager (obfuscated a.a.c): releases tracks; nothing plays, so the master volume is not kept.
package org.anddev.andengine.a.a;

public class c {
	/** setMasterVolume */
	public void a(final float pVolume) {
	}

	/** remove: releases the track */
	public void b(final a pMusic) {
		pMusic.d();
	}
}
