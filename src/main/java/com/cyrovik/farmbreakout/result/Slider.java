/*
 * A text entity with a track and a draggable thumb below it. init builds both, fixes the thumb's
 * travel between minX and maxX and sets the value to 50. The thumb's touch handler sets pressed,
 * and only then do the slider's own touch events move the thumb by each touch step and recompute
 * the value in updateValue, which reports it. setValue works the other way, from a value to a
 * thumb position. setEnabled, reset and setPressed with resetOnRelease all go through setValue, so
 * each of them also notifies the listener.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameResources;
import com.cyrovik.farmbreakout.GameSceneHost;

import org.anddev.andengine.f.a.a_2;

/**
 * Slider: a thumb dragged along a track, reporting a value from 0 to 100 to its SliderListener.
 */
public class Slider extends org.anddev.andengine.d.g.a {
	protected float trackLength = 200f;
	private boolean enabled = true;
	protected boolean pressed = false;
	/**
	 * init sizes the thumb and derives minX and maxX from this, so the constructor must settle it
	 * before calling init.
	 */
	protected float thumbSize = 90;
	protected SliderThumb thumb;
	private org.anddev.andengine.d.f.d track;
	private float trackHeight = 20;

	private float minX;
	private float maxX;
	private float thumbX;
	private float value;
	/**
	 * Value that setEnabled(true) restores; reset sets it to 50.
	 */
	private float savedValue;

	private org.anddev.andengine.opengl.b.a texture;

	int state = 0;
	private float touchX;
	private float lastTouchX = -1;
	private float dragDelta;
	private float thumbOffset;

	private SliderListener listener;
	private boolean resetOnRelease = false;

	public Slider(float pX, float pY, org.anddev.andengine.opengl.b.a font, String pText, GameSceneHost host) {
		// -1 means keep the default thumbSize of 90.
		this(pX, pY, font, pText, -1, host);
	}

	public Slider(float pX, float pY, org.anddev.andengine.opengl.b.a font, String pText, float thumbSize, GameSceneHost host) {
		super(pX, pY, font, pText);
		// init places the track at a y of this font's b() plus half of thumbSize.
		texture = font;

		if (thumbSize != -1) {
			this.thumbSize = thumbSize;
		}

		init(host);
		b(GameResources.COLOR_CREAM);
	}

	private void updateValue() {
		// Reads the thumb's current A(), so it must run after the thumb has been moved.
		thumbOffset = thumb.A() - minX;
		// G() is in both numerator and denominator, so the value is the offset as a percent of
		// maxX - minX. For example, an offset of 150 over a range of 200 gives 75.
		value = thumbOffset * G() / ((maxX - minX) * 0.01f * G());
		// Values within 5 of either end snap to 0 or 100.
		if (value <= 5f)
			value = 0f;
		else if (value >= 95f)
			value = 100f;

		if (listener != null) {
			listener.onValueChanged(this, value);
		}
	}

	@Override
	protected void a(float dt) {
		super.a(dt);
	}

	public void setListener(SliderListener listener) {
		this.listener = listener;
	}

	protected void init(GameSceneHost host) {
		org.anddev.andengine.opengl.c.e.c wheelRegion = GameResources.getWheelRegion();
		org.anddev.andengine.opengl.c.e.c ballRegion = GameResources.getBallRegion();

		// With the defaults this passes 290.
		e(trackLength + thumbSize);

		track = new SliderTrack(this, 0, texture.b() + thumbSize * 0.5f, trackLength, trackHeight, wheelRegion.o());
		// minX and maxX lie half of thumbSize back from the track's A() and A() + g().
		minX = track.A() - thumbSize * 0.5f;
		maxX = track.A() + track.g() - thumbSize * 0.5f;

		// pX and pY put the thumb's centre on the track's centre: a track at A() 0 with g() 200
		// gives pX 55, which matches what setValue(50) computes.
		float pX = (track.A() + track.g() * 0.5f) - thumbSize * 0.5f;
		float pY = (track.B() - thumbSize * 0.5f) + trackHeight * 0.5f;

		thumb = new SliderThumb(this, pX, pY, thumbSize, thumbSize, ballRegion.o());
		thumb.setHighlighted(true);

		d(track);
		d(thumb);

		// Moves the thumb to 50, replacing pX. No listener is set yet, so none is called.
		reset();
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// True only for the first two handled event kinds. The g() branch calls onRelease but
		// still returns false, and so does any event while disabled or not pressed.
		boolean success = true;

		// Drags only while enabled and pressed. pressed is set by the thumb's own touch handler.
		if (enabled && pressed && pSceneTouchEvent.h()) {
			onPress();
			touchX = pSceneTouchEvent.b();

			// -1 means no previous x, so the first move gives dragDelta 0.
			if (lastTouchX == -1) {
				lastTouchX = touchX;
			}

			// The delta is previous minus current, so a touch moving 10 to the right gives -10 and
			// the thumb's A() grows by 10.
			dragDelta = lastTouchX - touchX;
			lastTouchX = touchX;

			if (thumb != null) {
				// A move that would reach or pass minX or maxX is dropped whole, not clamped.
				if (((thumb.A() * G()) - dragDelta) > (minX * G()) && ((thumb.A() * G()) - dragDelta) < (maxX * G())) {
					thumb.b(thumb.A() - dragDelta, thumb.B());
					// thumbX follows the same step; updateValue works from the thumb's A().
					thumbX -= dragDelta;

					updateValue();
				}
			}
		} else if (enabled && pressed && pSceneTouchEvent.f()) {
			// Clearing lastTouchX stops a new drag from jumping by the distance since the last
			// one.
			onPress();
			lastTouchX = -1;
		} else if (enabled && pressed && pSceneTouchEvent.g()) {
			onRelease();
			success = false;
		} else {
			success = false;
		}

		return success;
	}

	protected void onRelease() {
	}

	public void setEnabled(boolean enabled) {
		// Disabling saves the value and shows 0. Enabling restores the saved value. Disabling
		// twice in a row saves 0.
		if (!enabled) {
			thumb.b(0.5f);
			this.enabled = enabled;
			savedValue = value;
			setValue(0);
		} else {
			thumb.b(1.0f);
			this.enabled = enabled;
			setValue(savedValue);
		}
	}

	@Override
	public float c() {
		// Uses only the thumb, not the text's own c().
		return thumb.B() + thumbSize;
	}

	public void setValue(float value) {
		// Out-of-range input recurses with 0 or 100. NaN matches no branch and is ignored.
		if (value >= 0 && value <= 100) {
			this.value = value;
			// Here G() multiplies the result. For example, minX -45, maxX 155, G() 1 and value 50
			// give thumbX 55.
			thumbX = minX + (maxX - minX) * 0.01f * G() * this.value;
			thumb.b(thumbX, thumb.B());

			if (listener != null) {
				listener.onValueChanged(this, this.value);
			}
		} else if (value < 0) {
			setValue(0);
		} else if (value > 100) {
			setValue(100);
		}
	}

	/**
	 * SliderThumb calls this on every touch. With resetOnRelease, each false call, including a
	 * move that leaves the thumb's bounds, sets the value back to 50.
	 */
	protected void setPressed(boolean pressed) {
		this.pressed = pressed;
		// With resetOnRelease set, releasing returns to 50 and notifies the listener.
		if (resetOnRelease && !pressed) {
			setValue(50);
		}
	}

	/**
	 * Replaces the limits from init. The thumb does not move until the next setValue or drag.
	 */
	protected void setRange(float min, float max) {
		minX = min;
		maxX = max;
	}

	public org.anddev.andengine.d.f.d getThumb() {
		return thumb;
	}

	public void setResetOnRelease(boolean resetOnRelease) {
		this.resetOnRelease = resetOnRelease;
	}

	protected void reset() {
		// Also updating savedValue makes a later setEnabled(true) restore 50.
		setValue(50);
		savedValue = value;
	}

	@Override
	public void e_(float pScale) {
		// Every e_ call first returns the slider to 50.
		reset();
		super.e_(pScale);
	}

	/**
	 * After a drag the value is snapped as in updateValue; setValue stores its argument as given,
	 * so 3 stays 3.
	 */
	public float getValue() {
		return value;
	}

	protected void onPress() {
	}

	public boolean isPressed() {
		return pressed;
	}

}
