// Stand-in for the scores SDK's SharedPreferencesAchievementsStore: the game has no achievements, so it holds none.
package com.scoreloop.client.android.core.model;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

final class SharedPreferencesAchievementsStore {
	SharedPreferencesAchievementsStore(Context context, String name) {
	}

	Achievement getAchievement(Award award) {
		return null;
	}

	Map<String, String> getConfig() {
		return Collections.emptyMap();
	}

	void clear() {
	}
}
