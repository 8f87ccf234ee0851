// Stand-in for the scores SDK's AchievementsController, as its present helper tasks call it: the game has no achievements, so none is ever made.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Achievement;
import com.scoreloop.client.android.core.model.User;

abstract class AchievementsController {
	boolean e;

	abstract Achievement f();

	abstract User getUser();

	abstract void onAchievementsLoaded();

	static void access$1500(AchievementsController controller) {
	}

	static void access$1600(AchievementsController controller) {
	}

	static void access$1700(AchievementsController controller) {
	}
}
