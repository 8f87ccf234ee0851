/*
 * Runnable that logs a "Levels"/"Load" event with the level name as label and value 1.
 */
package com.cyrovik.farmbreakout;

class LevelLoadTracker implements Runnable {
	final FarmBreakoutGameActivity activity;
	private final String levelName;

	LevelLoadTracker(FarmBreakoutGameActivity activity, String levelName) {
		this.activity = activity;
		this.levelName = levelName;
	}
	
	@Override
	public void run() {
		activity.analytics.trackEvent("Levels", "Load", levelName, 1);
	}

}
