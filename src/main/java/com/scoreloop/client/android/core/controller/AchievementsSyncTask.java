/*
 * Runs AchievementsController.access$1600 in runInBackground, then access$1700 in onFinished, both
 * on the controller that the owning continuation holds.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.util.DiskAsyncTask;

final class AchievementsSyncTask extends DiskAsyncTask {
	/**
	 * Only the continuation's controller field is read; the same controller is used in both
	 * phases.
	 */
	private AchievementsVerifyContinuation	owner;

	AchievementsSyncTask(AchievementsVerifyContinuation continuation) {
		this.owner = continuation;
	}

	@Override
	protected final Object runInBackground() {
		AchievementsController.access$1600(this.owner.controller);
		return null;
	}

	@Override
	protected final void onFinished(Object result) {
		// Runs only after runInBackground has finished, so access$1700 always follows access$1600.
		AchievementsController.access$1700(this.owner.controller);
	}
}
