/*
 * Runs the achievements controller's load work on a DiskAsyncTask: access$1600 first, then
 * onAchievementsLoaded, both inside runInBackground.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.util.DiskAsyncTask;

final class AchievementsLoadTask extends DiskAsyncTask {
	private AchievementsController	achievementsController;

	AchievementsLoadTask(AchievementsController controller) {
		this.achievementsController = controller;
	}

	@Override
	protected final Object runInBackground() {
		// This runs before onAchievementsLoaded, so the callback only fires once access$1600 has
		// returned.
		AchievementsController.access$1600(this.achievementsController);
		this.achievementsController.onAchievementsLoaded();
		return null;
	}
}
