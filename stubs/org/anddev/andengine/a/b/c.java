// Stand-in for the AndEngine engine's SoundManager (obfuscated a.b.c): keeps the master volume its sounds play at.
package org.anddev.andengine.a.b;

public class c {
	float masterVolume = 1.0f;

	/** setMasterVolume */
	public void a(final float pVolume) {
		this.masterVolume = pVolume;
	}
}
