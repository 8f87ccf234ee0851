/*
 * Background task that stores one achievement through its own store, ignoring any exception and
 * always returning null.
 */
package com.scoreloop.client.android.core.model;

import com.scoreloop.client.android.core.util.DiskAsyncTask;

final class AchievementSaveTask extends DiskAsyncTask {
	private Achievement	achievement;

	AchievementSaveTask(Achievement achievement) {
		this.achievement = achievement;
	}

	private Void saveAchievement() {
		try {
			// The achievement carries its own store, so the task needs only the achievement.
			this.achievement.store.storeAchievement(this.achievement);
		} catch (Exception e) {
			// failures are ignored
		}

		return null;
	}

	@Override
	protected final Object runInBackground() {
		return this.saveAchievement();
	}
}
