/*
 * Runnable that calls show() on the owning activity's dialog field.
 */
package com.cyrovik.farmbreakout;

class ShowDialogRunnable implements Runnable {

	final LevelScene owner;
	
	ShowDialogRunnable(LevelScene level) {
		owner = level;
	}
	
	@Override
	public void run() {
		owner.activity.dialog.show();
	}

}
