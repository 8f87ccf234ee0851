/*
 * Runnable that hides the activity's ad view and disables it; ShowAdRunnable reverses both.
 */
package com.cyrovik.farmbreakout;

import android.view.View;

class HideAdRunnable implements Runnable {

	final GameActivity owner;
	
	HideAdRunnable(GameActivity activity) {
		owner = activity;
	}
	
	@Override
	public void run() {
		owner.adView.setVisibility(View.GONE);
		owner.adView.setEnabled(false);
	}

}
