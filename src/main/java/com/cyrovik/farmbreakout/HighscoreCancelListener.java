/*
 * When the name dialog is cancelled, submits an empty name to the level scene and then shows its
 * finish dialog, in that order.
 */
package com.cyrovik.farmbreakout;

import android.content.DialogInterface;

class HighscoreCancelListener implements DialogInterface.OnCancelListener {
	
	final HighscoreDialogRunnable owner;
	
	HighscoreCancelListener(HighscoreDialogRunnable dialog) {
		this.owner = dialog;
	}
	
	public void onCancel(DialogInterface arg0) {
		owner.owner.submitPlayerName("");
		owner.owner.showFinishDialog();
	}

}
