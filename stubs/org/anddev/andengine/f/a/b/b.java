// Stand-in for the AndEngine engine's ScrollDetector (obfuscated f.a.b.b): turns one pointer's down, moves and up into scroll start, scrolls and finish.
package org.anddev.andengine.f.a.b;

public class b {
	private final c listener;
	private int pointerId = -1;
	private boolean scrolling;
	private float lastX, lastY;

	public b(final c pListener) {
		this.listener = pListener;
	}

	/** onTouchEvent for a point in the detector's coordinates */
	void touch(final org.anddev.andengine.f.a.a_2 pEvent, final float pX, final float pY) {
		if (pEvent.f()) {
			this.pointerId = pEvent.d();
			this.scrolling = false;
		} else if (pEvent.d() != this.pointerId) {
			return;
		} else if (pEvent.h()) {
			final float dx = pX - this.lastX, dy = pY - this.lastY;
			// Scrolling starts on the first move of any size here, while AndEngine waits until the
			// pointer passes a trigger distance.
			if (!this.scrolling) {
				this.scrolling = true;
				this.listener.a(this, this.pointerId, dx, dy);
			} else {
				this.listener.b(this, this.pointerId, dx, dy);
			}
		} else if (pEvent.g() || pEvent.e() == android.view.MotionEvent.ACTION_CANCEL) {
			if (this.scrolling) {
				this.listener.c(this, this.pointerId, pX - this.lastX, pY - this.lastY);
			}
			this.scrolling = false;
			this.pointerId = -1;
		}
		this.lastX = pX;
		this.lastY = pY;
	}
}
