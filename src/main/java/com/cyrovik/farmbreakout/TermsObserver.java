/*
 * Stores the user's terms-of-service answer in preferences. Acceptance sets UseScoreLoop and, the
 * first time only, shows the default name dialog and records NameAsked. Refusal clears
 * UseScoreLoop. A null answer changes nothing, and input stays disabled.
 */
package com.cyrovik.farmbreakout;

import android.content.SharedPreferences;

import com.cyrovik.farmbreakout.result.UiFactory;
import com.scoreloop.client.android.core.controller.TermsOfServiceController;
import com.scoreloop.client.android.core.controller.TermsOfServiceControllerObserver;

class TermsObserver implements TermsOfServiceControllerObserver {
	
	final QueryRunnable owner;
	
	TermsObserver(QueryRunnable runnable) {
		owner = runnable;
	}
	
	@Override
	public void termsOfServiceControllerDidFinish(TermsOfServiceController controller, Boolean accepted) {
		
		if (accepted != null) {
			SharedPreferences.Editor edit = owner.activity.getPreferencesEditor();
			if (accepted) {
				edit.putBoolean("UseScoreLoop", true);
				// ask for a player name only once
				if (!owner.activity.getGamePreferences().getBoolean("NameAsked", false)) {
					UiFactory.createDefaultNameDialog(owner.activity).show();
					edit.putBoolean("NameAsked", true);
				}
				edit.commit();
			} else {
				edit.putBoolean("UseScoreLoop", false);
				edit.commit();
			}
			// Re-enables the input that ScoreLoopTermsController.query disabled; this runs only
			// once an answer has arrived.
			owner.activity.setInputEnabled(true);
		} 
		
	}

}
