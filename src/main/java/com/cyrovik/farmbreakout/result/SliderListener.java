/*
 * Callback for a new value on a Slider.
 */
package com.cyrovik.farmbreakout.result;

public interface SliderListener {
	public abstract void onValueChanged(Slider slider, float value);
}
