/*
 * Callback for the box a RadioGroup has just made its selection.
 */
package com.cyrovik.farmbreakout.result;

public interface RadioGroupListener {
	public abstract void onSelected(CheckBox item);
}
