// Stand-in for the AndEngine engine's TimerHandler (obfuscated c.b.c.b): calls back once its time has passed; a repeating one starts over.
package org.anddev.andengine.c.b.c;

public class b implements org.anddev.andengine.c.b.b_2 {
	private final float seconds;
	private final boolean repeat;
	private final a callback;
	private float elapsed;
	private boolean done;

	public b(final float pSeconds, final a pCallback) {
		this(pSeconds, false, pCallback);
	}

	public b(final float pSeconds, final boolean pRepeat, final a pCallback) {
		this.seconds = pSeconds;
		this.repeat = pRepeat;
		this.callback = pCallback;
	}

	@Override
	public void a_(final float pSecondsElapsed) {
		if (this.done) {
			return;
		}
		this.elapsed += pSecondsElapsed;
		if (this.elapsed >= this.seconds) {
			if (this.repeat) {
				// This fires at most once a tick; AndEngine's TimerHandler calls back once for
				// each period passed.
				this.elapsed -= this.seconds;
			} else {
				this.done = true;
			}
			this.callback.a(this);
		}
	}

	@Override
	public void g_() {
		this.elapsed = 0;
		this.done = false;
	}
}
