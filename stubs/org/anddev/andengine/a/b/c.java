// Stand-in for the AndEngine engine's SoundManager (obfuscated a.b.c): nothing plays, so the master volume is not kept.
package org.anddev.andengine.a.b;

public class c {
	/** setMasterVolume */
	public void a(final float pVolume) {
	}
}
