// Stand-in for the AndEngine engine's duration modifier base (obfuscated d.a.c): runs for a time, a(Object) once at the start, a(float, Object) on each step.
package org.anddev.andengine.d.a;

public abstract class c implements g {
	private final float duration;
	private final h listener;
	private float elapsed;
	private boolean started, finished;

	public c(final float pDuration) {
		this(pDuration, null);
	}

	public c(final float pDuration, final h pListener) {
		this.duration = pDuration;
		this.listener = pListener;
	}

	/** onManagedUpdate(secondsElapsed, item) */
	protected abstract void a(float pSecondsElapsed, Object pItem);

	/** onManagedInitialize(item) */
	protected void a(final Object pItem) {
	}

	/** The share of the duration done, 0 to 1. */
	float progress() {
		return this.duration <= 0 ? 1 : this.elapsed / this.duration;
	}

	@Override
	public boolean step(final float pSecondsElapsed, final org.anddev.andengine.d.a_2 pEntity) {
		if (this.finished) {
			return true;
		}
		if (!this.started) {
			this.started = true;
			this.a(pEntity);
			if (this.listener != null) {
				this.listener.b(this, pEntity);
			}
		}
		final float used = Math.min(pSecondsElapsed, this.duration - this.elapsed);
		this.elapsed += used;
		this.a(used, pEntity);
		if (this.elapsed >= this.duration) {
			this.finished = true;
			if (this.listener != null) {
				this.listener.a(this, pEntity);
			}
		}
		return this.finished;
	}

	@Override
	public void restart() {
		this.elapsed = 0;
		this.started = false;
		this.finished = false;
	}
}
