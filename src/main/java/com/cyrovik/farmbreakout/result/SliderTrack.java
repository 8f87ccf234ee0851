package com.cyrovik.farmbreakout.result;

/**
 * Track sprite that keeps a reference to its slider.
 */
class SliderTrack extends org.anddev.andengine.d.f.d {
	final LabeledButton slider;

	SliderTrack(LabeledButton button, float pX, float pY, float pWidth, float pHeight,
			org.anddev.andengine.opengl.c.e.c region) {
		super(pX, pY, pWidth, pHeight, region);

		this.slider = button;
	}

}
