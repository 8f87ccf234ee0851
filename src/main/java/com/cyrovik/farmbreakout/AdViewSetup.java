package com.cyrovik.farmbreakout;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

class AdViewSetup implements Runnable {
	final FarmBreakoutGameActivity activity;

	AdViewSetup(FarmBreakoutGameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Touches an Android view, so it must run on the UI thread; AdRequestLoader needs this
		// assignment first.
		activity.adView = (AdView)activity.findViewById(R.id.game_ad);
		final AdRequest adRequest = new AdRequest();
		// Initiate a generic request to load it with an ad.
		activity.adView.loadAd(adRequest);
		activity.adView.setAdListener(activity);
	}
}
