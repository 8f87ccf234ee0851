/*
 * Callback for a CheckBox whose checked state was toggled by a touch.
 */
package com.cyrovik.farmbreakout.result;

public interface CheckBoxListener {
	public abstract void onCheckChanged(CheckBox checkbox, boolean checked);
}
