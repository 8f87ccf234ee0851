/*
 * Handles the end of the ScoreLoop terms query: it writes the accepted or declined answer to
 * UseScoreLoop, calls f(true) on the display name button when accepted, commits, then re-enables
 * input.
 */
package com.cyrovik.farmbreakout.result;

import android.content.SharedPreferences;

import com.scoreloop.client.android.core.controller.TermsOfServiceController;
import com.scoreloop.client.android.core.controller.TermsOfServiceControllerObserver;

class ScoreLoopTermsObserver implements TermsOfServiceControllerObserver {
	final ScoreLoopToggleListener owner;

	ScoreLoopTermsObserver(ScoreLoopToggleListener owner) {
		this.owner = owner;
	}

	@Override
	public void termsOfServiceControllerDidFinish(
			TermsOfServiceController controller, Boolean accepted) {
		// A null answer skips the preference write and leaves input as the controller set it.
		if (accepted != null) {
			SharedPreferences.Editor editor = owner.owner.activity
					.getPreferencesEditor();
			if (accepted) {
				editor.putBoolean("UseScoreLoop", true);
                // show the display name button
                owner.owner.displayNameButton.f(true);
			} else {
				editor.putBoolean("UseScoreLoop", false);
			}
			editor.commit();
			// Paired with ScoreLoopTermsController.query, which turns input off before querying.
			owner.owner.activity.setInputEnabled(true);
		}
	}
}
