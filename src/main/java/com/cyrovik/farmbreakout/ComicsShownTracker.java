/*
 * Runnable that logs a "Comics"/"Shown" event labelled "ID: " plus the comic id, for example "ID:
 * 3", with value 1.
 */
package com.cyrovik.farmbreakout;

class ComicsShownTracker implements Runnable {
	final FarmBreakoutGameActivity activity;
	private final int comicsId;

	ComicsShownTracker(FarmBreakoutGameActivity activity, int c) {
		this.activity = activity;
		this.comicsId = c;
	}
	
	@Override
	public void run() {
		activity.analytics.trackEvent("Comics", "Shown", "ID: " + String.valueOf(comicsId), 1);
	}

}
