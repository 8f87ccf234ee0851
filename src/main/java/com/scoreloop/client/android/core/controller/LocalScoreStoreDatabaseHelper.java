/*
 * SQLite helper for "scores.db" at schema version 2. A new database gets the full scores table in
 * one statement. A version 1 database gets four columns added, and each stored score is then
 * passed back to the LocalScoreStore along with the same database handle.
 */
package com.scoreloop.client.android.core.controller;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.ScoreOrdering;

import java.util.Iterator;

final class LocalScoreStoreDatabaseHelper extends SQLiteOpenHelper {
	private LocalScoreStore	localStore;

	LocalScoreStoreDatabaseHelper(LocalScoreStore store, Context context) {
		// Version 2 must match the columns in onCreate and the oldVersion < 2 test in onUpgrade.
		super(context, "scores.db", null, 2);
		this.localStore = store;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS scores (id TEXT NOT NULL PRIMARY KEY, mode TEXT, score TEXT NOT NULL, last_update INTEGER, result REAL, minor_result REAL, level Integer, needs_submit Integer);");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only a move from version 1 does any work; any other old version leaves the table as it
		// is.
		if (oldVersion < 2) {
			db.execSQL("ALTER TABLE scores ADD COLUMN result REAL;");
			db.execSQL("ALTER TABLE scores ADD COLUMN minor_result REAL;");
			db.execSQL("ALTER TABLE scores ADD COLUMN level Integer;");
			db.execSQL("ALTER TABLE scores ADD COLUMN needs_submit Integer;");
			// The ALTERs run first, so the table has the new columns before the scores are read
			// through access$1400 and handed to access$1500.
			Iterator<Score> scores = LocalScoreStore.access$1400(localStore, db, new ScoreOrdering()).iterator();

			while (scores.hasNext()) {
				Score score = scores.next();
				LocalScoreStore.access$1500(localStore, score, db);
			}
		}
	}
}
