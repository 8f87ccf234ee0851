package com.scoreloop.client.android.core.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;

/**
 * Opens achievements.db for one user: creation copies data from the shared-preferences store, and
 * opening resets tables belonging to another user.
 */
final class AchievementsDatabaseHelper extends SQLiteOpenHelper {
	private final User user;
	private final String storeName;
	private final AwardList awardList;
	private final Context context;
	private DbAchievementsStore dbStore;
	private SharedPreferencesAchievementsStore sharedPreferencesStore;

	AchievementsDatabaseHelper(DbAchievementsStore store, Context ctx, AwardList awardList, String storeName, User user) {
		// Version 1; any upgrade drops and recreates both tables, so stored achievements are lost.
		super(ctx, "achievements.db", null, 1);
		this.dbStore = store;
		this.context = ctx;
		this.awardList = awardList;
		this.storeName = storeName;
		this.user = user;
	}

	// create the tables in the database
	private static void createTables(SQLiteDatabase db) {
		// this is the achievements table
		db.execSQL("CREATE TABLE IF NOT EXISTS achievements (local_id TEXT PRIMARY KEY," + "achievement_id TEXT," + "award_id TEXT NOT NULL," + "date INTEGER," + "needs_submit INTEGER NOT NULL," + "data BLOB NOT NULL);");
		// this is the achievements config table
		db.execSQL("CREATE TABLE IF NOT EXISTS achievements_config (key STRING PRIMARY KEY," + "value TEXT NOT NULL);");
	}

	// drop the tables from the database
	private static void dropTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS achievements;");
		db.execSQL("DROP TABLE IF EXISTS achievements_config;");
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		// Tables must exist before migrated rows are written into them.
		createTables(db);

		// we've created a new database, so we need to
		// to migrate the data from the shared prefs store
		// to the new one.
		this.sharedPreferencesStore = new SharedPreferencesAchievementsStore(this.context, this.storeName);
		Iterator<Award> awards = this.awardList.getAwards().iterator();

		Award award;
		Achievement achievement;
		while (awards.hasNext()) {
			award = awards.next();
			// if not null then we have achievement data for award.
			// Fetch achievement from the shared prefs store and save to database.
			if ((achievement = this.sharedPreferencesStore.getAchievement(award)) != null) {
				DbAchievementsStore.access$1700(this.dbStore, achievement, db);
			}
		}
		// The config is copied after all achievements, through the same database handle.
		DbAchievementsStore.access$1600(db, this.sharedPreferencesStore.getConfig());
	}

	@Override
	public final void onOpen(SQLiteDatabase db) {
		super.onOpen(db);
		// sharedPreferencesStore is set only in onCreate, so the old store is cleared only when
		// onOpen follows a fresh creation and migration; a failed clear does not stop opening.
		if (sharedPreferencesStore != null) {
			try {
				this.sharedPreferencesStore.clear();
			} catch (Exception e) {
				// failures are ignored
			}
		}
		// reset the tables when the stored user differs from the current one
		if (this.user.getIdentifier() != null) {
			// check it's current value
			String userId = DbAchievementsStore.access$1400(db, DbAchievementsStore.TableConfig.Keys.USER_ID);
			// The first known user is recorded; a different user later drops and recreates both
			// tables so data never mixes. Without a user identifier nothing is checked.
			if (userId == null) {
				DbAchievementsStore.setConfigValue(db, DbAchievementsStore.TableConfig.Keys.USER_ID, this.user.getIdentifier());
			} else if (!this.user.getIdentifier().equals(userId)) {
				dropTables(db);
				createTables(db);
			}
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrades keep no data: both tables are rebuilt whatever the versions.
		dropTables(db);
		createTables(db);
	}
}
