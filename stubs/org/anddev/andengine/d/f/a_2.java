// Stand-in for the AndEngine engine's AnimatedSprite (obfuscated d.f.a_2): steps through tiles by frame durations; a finite animation calls its listener at the end.
package org.anddev.andengine.d.f;

public class a_2 extends e {
	private long[] durations;
	private int[] frames;
	private int loops;
	private b listener;
	private boolean running;
	private int frame;
	private long frameMillis;

	public a_2(final float pX, final float pY, final float pWidth, final float pHeight, final org.anddev.andengine.opengl.c.e.e pRegion) {
		super(pX, pY, pWidth, pHeight, pRegion);
	}

	/** animate(frameDuration, loop) over all tiles */
	public void a(final long pFrameDuration, final boolean pLoop) {
		this.a(pFrameDuration, pLoop ? -1 : 0, (b) null);
	}

	/** animate(frameDuration, loopCount, listener) over all tiles; -1 loops for ever */
	public void a(final long pFrameDuration, final int pLoopCount, final b pListener) {
		final int count = Math.max(1, this.tileCount());
		final long[] durations = new long[count];
		final int[] frames = new int[count];
		for (int i = 0; i < count; i++) {
			durations[i] = pFrameDuration;
			frames[i] = i;
		}
		this.start(durations, frames, pLoopCount, pListener);
	}

	/** animate(frameDurations, frames, loopCount) */
	public void a(final long[] pDurations, final int[] pFrames, final int pLoopCount) {
		this.start(pDurations, pFrames, pLoopCount, null);
	}

	/** animate(frameDurations, firstTile, lastTile, loop) */
	public void a(final long[] pDurations, final int pFirstTile, final int pLastTile, final boolean pLoop) {
		// Lengths are not checked in this stub, and a tile past the last one repeats it; AndEngine
		// throws an IllegalArgumentException when the durations and tiles differ in count.
		final int[] frames = new int[pDurations.length];
		for (int i = 0; i < frames.length; i++) {
			frames[i] = Math.min(pFirstTile + i, pLastTile);
		}
		this.start(pDurations, frames, pLoop ? -1 : 0, null);
	}

	private void start(final long[] pDurations, final int[] pFrames, final int pLoopCount, final b pListener) {
		this.durations = pDurations;
		this.frames = pFrames;
		this.loops = pLoopCount;
		this.listener = pListener;
		this.frame = 0;
		this.frameMillis = 0;
		this.running = pFrames.length > 0;
		if (this.running) {
			this.b(pFrames[0]);
		}
	}

	/** isAnimationRunning */
	public boolean t() {
		return this.running;
	}

	/** stopAnimation */
	public void u() {
		this.running = false;
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		if (this.running) {
			this.frameMillis += Math.round(pSecondsElapsed * 1000);
			while (this.running && this.frameMillis >= Math.max(1, this.durations[this.frame])) {
				this.frameMillis -= Math.max(1, this.durations[this.frame]);
				this.frame++;
				if (this.frame == this.frames.length) {
					if (this.loops == 0) {
						this.running = false;
						if (this.listener != null) {
							this.listener.a(this);
						}
						break;
					}
					if (this.loops > 0) {
						this.loops--;
					}
					this.frame = 0;
				}
				this.b(this.frames[this.frame]);
			}
		}
		super.a(pSecondsElapsed);
	}
}
