/*
 * Runnable that asks the activity's adView to load a new AdRequest each time it runs.
 */
package com.cyrovik.farmbreakout;

import com.google.ads.AdRequest;

class AdRequestLoader implements Runnable {
	final GameActivity activity;

	AdRequestLoader(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.adView.loadAd(new AdRequest());
	}
}
