// Stand-in for the scores SDK's LocalScoreStore: scores kept in scores.db (LocalScoreStoreDatabaseHelper), each row's JSON holding the score, ranked in the game's order.
package com.scoreloop.client.android.core.controller;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.ScoreOrdering;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

final class LocalScoreStore {
	private static LocalScoreStore store;
	private final LocalScoreStoreDatabaseHelper helper;

	private LocalScoreStore() {
		helper = new LocalScoreStoreDatabaseHelper(this, Session.getCurrentSession().b());
	}

	static synchronized LocalScoreStore b() {
		if (store == null) {
			store = new LocalScoreStore();
		}
		return store;
	}

	LocalScoreStoreDatabaseHelper c() {
		return helper;
	}

	void a(Score score) {
		access$1500(this, score, helper.getWritableDatabase());
	}

	// Up to count scores of the mode from the given location, ranked.
	List<Score> a(Integer mode, ScoreOrdering ordering, int location, int count) {
		List<Score> all = read(helper.getReadableDatabase(), String.valueOf(mode), ordering);
		return new ArrayList<Score>(all.subList(Math.min(location, all.size()), Math.min(location + count, all.size())));
	}

	// The rank of the user's best score of the mode, null when there is none.
	Integer b(Integer mode, ScoreOrdering ordering, User user) {
		for (Score score : read(helper.getReadableDatabase(), String.valueOf(mode), ordering)) {
			if (score.getUser().getIdentifier().equals(user.getIdentifier())) {
				return score.getRank();
			}
		}
		return null;
	}

	static List<Score> access$1400(LocalScoreStore store, SQLiteDatabase db, ScoreOrdering ordering) {
		return read(db, null, ordering);
	}

	static void access$1500(LocalScoreStore store, Score score, SQLiteDatabase db) {
		if (score.getIdentifier() == null) {
			score.setIdentifier(UUID.randomUUID().toString());
		}
		User user = score.getUser();
		ContentValues values = new ContentValues();
		try {
			values.put("score", new JSONObject().put("result", score.getResult()).put("level", score.getLevel())
					.put("mode", score.getMode()).put("user_id", user.getIdentifier()).put("user_login", user.getLogin()).toString());
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		values.put("id", score.getIdentifier());
		values.put("mode", String.valueOf(score.getMode()));
		values.put("last_update", System.currentTimeMillis());
		values.put("result", score.getResult());
		values.put("level", score.getLevel());
		values.put("needs_submit", 0);
		db.insertWithOnConflict("scores", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	// The mode's scores (all, for a null mode) in order, ranked from 1; the session's user stands for its own rows.
	private static List<Score> read(SQLiteDatabase db, String mode, ScoreOrdering ordering) {
		User me = Session.getCurrentSession().getUser();
		List<Score> scores = new ArrayList<Score>();
		Cursor cursor = db.query("scores", new String[] { "id", "score" }, mode == null ? null : "mode = ?",
				mode == null ? null : new String[] { mode }, null, null, ordering.orderBy());
		try {
			while (cursor.moveToNext()) {
				JSONObject json = new JSONObject(cursor.getString(1));
				Score score = new Score(json.getDouble("result"), null);
				score.setLevel(json.optInt("level"));
				score.setMode(json.has("mode") ? json.getInt("mode") : null);
				String userId = json.getString("user_id");
				score.setUser(userId.equals(me.getIdentifier()) ? me : new User(userId, json.optString("user_login")));
				score.setIdentifier(cursor.getString(0));
				score.a(scores.size() + 1);
				scores.add(score);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		} finally {
			cursor.close();
		}
		return scores;
	}
}
