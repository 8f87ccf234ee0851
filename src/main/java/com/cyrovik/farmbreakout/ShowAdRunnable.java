/*
 * Runnable that makes the ad view visible (0 is View.VISIBLE) and enables it.
 */
package com.cyrovik.farmbreakout;

class ShowAdRunnable implements Runnable {

	final GameActivity owner;
	
	ShowAdRunnable(GameActivity activity) {
		owner = activity;
	}

	
	@Override
	public void run() {
		owner.adView.setVisibility(0);
		owner.adView.setEnabled(true);
	}

}
