// Stand-in for the AndEngine engine's MusicManager (obfuscated a.a.c): keeps the master volume and releases tracks.
package org.anddev.andengine.a.a;

public class c {
	private float volume = 1.0f;

	/** setMasterVolume */
	public void a(final float pVolume) {
		this.volume = pVolume;
	}

	/** remove: releases the track */
	public void b(final a pMusic) {
		pMusic.d();
	}
}
