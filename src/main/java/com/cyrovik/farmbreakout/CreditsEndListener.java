/*
 * Ends the credits by reading the shared exitRequested flag of the MenuScene, then either
 * finishing the activity or calling b on the page in slot 4.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.ActionListener;
import com.cyrovik.farmbreakout.result.CreditsScreen;

class CreditsEndListener implements ActionListener {
	final MenuScene game;

	CreditsEndListener(MenuScene game) {
		this.game = game;
	}

	@Override
	public void onAction(CreditsScreen view) {
		// The activity finishes only once an exit has already been requested. Otherwise the call
		// goes to scenes[4].
		if (game.exitRequested) {
			game.activity.finish();
		} else {
			game.scenes[4].b(0.0f, game.activity.ag().e().j());
		}
	}
}
