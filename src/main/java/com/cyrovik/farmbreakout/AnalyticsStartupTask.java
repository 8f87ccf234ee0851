/*
 * Starts an analytics session and logs a "start" page view. The first time, while preference "u"
 * is unset, it also logs "uus", sets "u" and marks the name change as explained with no notice
 * needed. On later runs it sets nameChangeNotifyNeeded to true instead.
 */
package com.cyrovik.farmbreakout;

class AnalyticsStartupTask implements Runnable {
	final FarmBreakoutGameActivity activity;

	AnalyticsStartupTask(FarmBreakoutGameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.analytics.startNewSession("UA-XXXXXXXX-X", activity);
		activity.analytics.trackPageView("start");
		if (activity.getGamePreferences().getBoolean("u", false) == false) {
			activity.analytics.trackPageView("uus");
			// Each flag is written and committed through its own getPreferencesEditor call.
			activity.getPreferencesEditor()
				.putBoolean("u", true)
				.commit();
			activity.getPreferencesEditor()
				.putBoolean("nameChangeNotifyNeeded", false)
				.commit();
			activity.getPreferencesEditor()
				.putBoolean("nameChangeExplained", true)
				.commit();
		}
		else {
			activity.getPreferencesEditor()
				.putBoolean("nameChangeNotifyNeeded", true)
				.commit();
		}
		// Dispatch runs after all of this run's tracking calls.
		activity.analytics.dispatch();
	}
}
