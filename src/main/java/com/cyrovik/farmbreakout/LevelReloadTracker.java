/*
 * Runnable that logs a "Levels"/"Reload" event for activity.currentLevel, with
 * activity.sessionCounter as the value instead of 1.
 */
package com.cyrovik.farmbreakout;

class LevelReloadTracker implements Runnable {
	final FarmBreakoutGameActivity activity;

	LevelReloadTracker(FarmBreakoutGameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.analytics.trackEvent("Levels", "Reload", activity.currentLevel, activity.sessionCounter);
	}

}
