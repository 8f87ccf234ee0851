// Stand-in for the AndEngine engine's Music (obfuscated a.a.a): a plain track that keeps its state, no playback.
package org.anddev.andengine.a.a;

public class a {
	private final String asset;
	private boolean playing;
	private boolean looping;
	private boolean released;

	a(final String pAsset) {
		this.asset = pAsset;
	}

	/** play */
	public void g() {
		this.check();
		this.playing = true;
	}

	/** pause */
	public void h() {
		this.check();
		this.playing = false;
	}

	/** isPlaying */
	public boolean e() {
		this.check();
		return this.playing;
	}

	/** setLooping */
	public void a(final boolean pLooping) {
		this.check();
		this.looping = pLooping;
	}

	/** release: the track can't be used after this, as with a released MediaPlayer. */
	public void d() {
		this.playing = false;
		this.released = true;
	}

	private void check() {
		if (this.released) {
			throw new IllegalStateException("Music released: " + this.asset);
		}
	}

	@Override
	public String toString() {
		return "Music(" + this.asset + (this.playing ? ", playing" : "") + (this.looping ? ", looping" : "") + ")";
	}
}
