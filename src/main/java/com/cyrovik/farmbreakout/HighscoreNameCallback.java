/*
 * Receives the dialog's callback value, casts it to String and submits it as the player name to
 * the level scene reached through the runnable.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.g.d;

class HighscoreNameCallback implements d {

	final HighscoreDialogRunnable owner;
	
	HighscoreNameCallback(HighscoreDialogRunnable dialog) {
		this.owner = dialog;
	}
	
	public void a(Object pCallbackValue) {
		saveHighscore((String)pCallbackValue);
	}

	public void saveHighscore(String name) {
		owner.owner.submitPlayerName(name);
	}

}
