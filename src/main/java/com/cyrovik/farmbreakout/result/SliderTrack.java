/*
 * An org.anddev.andengine.d.f.d node that only adds a reference to the Slider passed to it.
 */
package com.cyrovik.farmbreakout.result;

class SliderTrack extends org.anddev.andengine.d.f.d {
	final Slider slider;

	SliderTrack(Slider slider, float pX, float pY, float pWidth, float pHeight,
			org.anddev.andengine.opengl.c.e.c region) {
		super(pX, pY, pWidth, pHeight, region);

		this.slider = slider;
	}

}
