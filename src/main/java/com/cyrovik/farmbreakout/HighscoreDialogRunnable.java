/*
 * When run, builds a name dialog for a new highscore and stores it on the activity. Its name
 * callback and cancel listener both refer back to this runnable's scene.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.NameDialog;

class HighscoreDialogRunnable implements Runnable {

	final LevelScene owner;
	
	HighscoreDialogRunnable(LevelScene scene) {
		this.owner = scene;
	}
	
	public void run () {
		owner.activity.dialog = new NameDialog(owner.activity,"New Highscore!","Enter Your Name:",new HighscoreNameCallback(this), new HighscoreCancelListener(this));
		
	}
}
