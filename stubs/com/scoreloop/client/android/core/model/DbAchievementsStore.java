// Stand-in for the scores SDK's DbAchievementsStore: the game has no achievements, so nothing is ever stored or read here.
package com.scoreloop.client.android.core.model;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

abstract class DbAchievementsStore {
	static final class TableConfig {
		enum Keys { USER_ID }
	}

	abstract void storeAchievement(Achievement achievement);

	static String access$1400(SQLiteDatabase db, TableConfig.Keys key) {
		return null;
	}

	static void setConfigValue(SQLiteDatabase db, TableConfig.Keys key, String value) {
	}

	static void access$1600(SQLiteDatabase db, Map<String, String> config) {
	}

	static void access$1700(DbAchievementsStore store, Achievement achievement, SQLiteDatabase db) {
	}
}
