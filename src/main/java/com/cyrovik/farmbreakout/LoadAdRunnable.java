/*
 * Runnable that asks the activity's ad view to load a new, default ad request.
 */
package com.cyrovik.farmbreakout;

import com.google.ads.AdRequest;

class LoadAdRunnable implements Runnable {

	final GameActivity owner;

	LoadAdRunnable(GameActivity activity) {
		owner = activity;
	}

	@Override
	public void run() {
		owner.adView.loadAd(new AdRequest());
	}

}
