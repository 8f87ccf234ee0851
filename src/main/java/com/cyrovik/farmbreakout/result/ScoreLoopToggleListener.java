package com.cyrovik.farmbreakout.result;

import android.content.SharedPreferences;

class ScoreLoopToggleListener implements CheckBoxListener {
	final OptionsScreen owner;

	ScoreLoopToggleListener(OptionsScreen owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckChanged(CheckBox button, boolean active) {
		// ignore changes made while the settings are being loaded
		if (owner.initialized) {
			// Turning on writes nothing yet; UseScoreLoop becomes true only when
			// ScoreLoopTermsObserver sees the terms accepted.
			if (active) {
				// Display the ScoreLoop "Terms of Service" dialog if user wants
				// ScoreLoop
				ScoreLoopTermsController tosController = new ScoreLoopTermsController(
						this, new ScoreLoopTermsObserver(this));

				// query the terms on the UI thread
				owner.activity.runOnUiThread(new ShowTermsRunnable(this,
						tosController));
			} else {
				// Turning off needs no terms, so false is saved at once.
				SharedPreferences.Editor editor = owner.activity
						.getPreferencesEditor();
				editor.putBoolean("UseScoreLoop", false);
				editor.commit();
                // scoreloop use has been disabled, so hide the display name
                // dialog launcher button
                this.owner.displayNameButton.f(false);
			}
		}
	}
}
