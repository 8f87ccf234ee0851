/*
 * Thumb sprite that turns each touch into a setPressed call on its Slider, then lets the base
 * sprite handle the event and returns its result; the Slider reads pressed to decide whether to
 * drag.
 */
package com.cyrovik.farmbreakout.result;

import android.view.MotionEvent;

import org.anddev.andengine.f.a.a_2;

/**
 * Thumb sprite that drives its slider's pressed flag from touches.
 */
public class SliderThumb extends org.anddev.andengine.d.f.d {
	final Slider slider;
	private boolean highlighted = false;

	public SliderThumb(Slider slider, float pX, float pY, float pWidth, float pHeight,
			org.anddev.andengine.opengl.c.e.c region) {
		super(pX, pY, pWidth, pHeight, region);

		this.slider = slider;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.e()) {
		case MotionEvent.ACTION_DOWN:
			slider.setPressed(true);
			break;
		// ACTION_UP always releases, which can trigger the slider's reset to 50.
		case MotionEvent.ACTION_UP:
			slider.setPressed(false);
			break;
		default:
			// Any other action keeps the slider pressed only while the touch stays within 0..g()
			// by 0..c().
			if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > g() || pTouchAreaLocalY < 0 || pTouchAreaLocalY > c()) {
				// For a 90 by 90 thumb, a local x of -1 or 95 releases it.
				slider.setPressed(false);
			} else {
				slider.setPressed(true);
			}
			break;
		}

		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}
}
