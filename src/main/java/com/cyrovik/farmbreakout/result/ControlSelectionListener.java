/*
 * Saves and applies the options screen's control choice whenever the radio group reports a
 * selection, but only while the activity's getScoreLoop returns non-null.
 */
package com.cyrovik.farmbreakout.result;

import android.content.SharedPreferences;

class ControlSelectionListener implements RadioGroupListener {
	final OptionsScreen owner;

	ControlSelectionListener(OptionsScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onSelected(CheckBox button) {
		if (owner.activity.getScoreLoop() != null) {
			SharedPreferences.Editor editor = owner.activity
					.getPreferencesEditor();
			editor.putInt("Control selection", owner.getControlSelection());
			editor.commit();
			owner.activity.setControlMode(owner.getControlSelection());
		}
	}
}
