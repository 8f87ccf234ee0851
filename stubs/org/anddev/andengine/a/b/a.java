// Stand-in for the AndEngine engine's Sound (obfuscated a.b.a): a plain sound that keeps its state, no playback.
package org.anddev.andengine.a.b;

public class a {
	private final String asset;
	private boolean playing;
	private boolean looping;
	private float volume = 1.0f;
	private int plays;

	a(final String pAsset) {
		this.asset = pAsset;
	}

	/** play */
	public void f() {
		this.playing = true;
		this.plays++;
	}

	/** stop */
	public void g() {
		this.playing = false;
	}

	/** pause */
	public void c() {
		this.playing = false;
	}

	/** setLooping */
	public void a(final boolean pLooping) {
		this.looping = pLooping;
	}

	/** setVolume */
	public void a(final float pVolume) {
		this.volume = pVolume;
	}

	@Override
	public String toString() {
		return "Sound(" + this.asset + ", played " + this.plays + (this.playing && this.looping ? ", looping" : "") + ")";
	}
}
