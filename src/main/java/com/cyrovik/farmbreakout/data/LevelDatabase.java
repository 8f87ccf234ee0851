/*
 * Keeps level records (path, locked text, approval level) and up to five ranked times per level in
 * a local SQLite database reached through one shared helper instance. Callers register a level
 * with addLevel. saveTime then checks that the level exists, raises the level's stored approval
 * level when the new run's is higher, drops the fifth-ranked time when five exist, and inserts the
 * new time. getFifthTimeId and the top-five readers all rank rows the same way: higher approval
 * level first, then shorter time. Most methods open the writable database and close it before
 * returning, but getFifthTimeId works on a handle its caller already holds open.
 */
package com.cyrovik.farmbreakout.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LevelDatabase extends SQLiteOpenHelper {
	
	/**
	 * One instance is shared by every getInstance caller, and it keeps the Context passed on the
	 * first call.
	 */
	private static LevelDatabase instance;
	
	private LevelDatabase(Context parContext) {
		// Opens the database file "myDB" at schema version 3; an installed file with a lower
		// version goes through onUpgrade, which rebuilds both tables.
		super(parContext, "myDB", null, 3);
	}
	
	/**
	 * Creates the instance on the first call only, so the Context argument of every later call is
	 * ignored.
	 */
	public static LevelDatabase getInstance(Context parContext) {
		if(instance == null) {
			instance = new LevelDatabase(parContext);
		}
		return instance;
	}

	/**
	 * Fetches every Levels row whose approvalLevel equals 3 and returns the cursor's row count.
	 */
	public int countApprovedLevels() {
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM Levels WHERE approvalLevel=?", new String[] { "3" });
		int result = cursor.getCount();
		db.close();
		cursor.close();
		return result;
	}
	
	/**
	 * Writes the given text into levelLocked on every row with this path and returns the number of
	 * rows changed, so 0 means no such level; isLevelLocked later reads this text with
	 * Boolean.parseBoolean.
	 */
	public int updateLevelLocked(String itsLevelPath, String locked) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put("levelLocked", locked);
		final int rows = db.update("Levels", cv, "levelPath=?", new String[] { itsLevelPath });
		db.close();
		return rows;
	}

	// Returns -2 if the level wasn't found,
	// otherwise the id of the new row in the Times table.
	public long saveTime(String levelPath, String playerName, float time, int approvalLevel) {
		
		// levelExists opens and closes its own handle, so this check finishes before this method
		// opens the database again; -1 from insert below stays distinct from the -2 used for a
		// missing level.
		if(!levelExists(levelPath)) {
			return -2;
		} else {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			
			// Raise the level's approval level if the new one is higher
			String qry3 = "SELECT approvalLevel FROM Levels WHERE levelPath=?";
			Cursor cursor3 = db.rawQuery(qry3, new String[] {levelPath});
			if(cursor3.getCount() > 0) {
				cursor3.moveToFirst();
				
				int dbApprovalLevel = cursor3.getInt(cursor3.getColumnIndex("approvalLevel"));
				
				// The stored approval level only ever rises: stored 2 with a new 1 stays 2, while
				// stored 2 with a new 3 becomes 3.
				if(approvalLevel > dbApprovalLevel) {
					values.put("approvalLevel", approvalLevel);
					db.update("Levels", values, "levelPath=?", new String[] { levelPath });
					values.clear();
				}
			}
			
			cursor3.close();
			
			// Delete last score if there are five already
			String idString = getFifthTimeId(levelPath, db);
			// The fifth-ranked row is removed before the insert whatever the new time is, so with
			// stored times 10, 12, 15, 20 and 30 at one approval level, saving 40 removes 30 and
			// adds 40.
			if(idString != null) {
				db.delete("Times", "timeID=?", new String[] { idString });
				final String qry2 = "SELECT * FROM Times WHERE levelPath=?";
				db.rawQuery(qry2, new String[] {levelPath}).close();
			}
			
			ContentValues values2 = new ContentValues();
			values2.put("levelPath", levelPath);
			values2.put("time", time);
			values2.put("playerName", playerName);
			values2.put("approvalLevel", approvalLevel);
			long id = db.insert("Times", null, values2);
			db.close();
			
			return id;
		}
	}
	
	/**
	 * Runs on the caller's open handle and leaves it open; returns the timeID, read as text, of
	 * the level's fifth-ranked time, or null when four or fewer times exist.
	 */
	public String getFifthTimeId(String levelPath, SQLiteDatabase db) {
		String columns[] = new String[] { "timeID" };
		String groupBy = null;
		String having = null;
		String orderBy = "approvalLevel DESC, time ASC";
		String limit = "5";
		String selection = "levelPath=?";
		String[] selectionArgs = new String[] { levelPath };
		final Cursor cursor3 = db.query("Times", columns, selection, selectionArgs, groupBy, having, orderBy, limit);
		String idString = null;
		// Positions start at 0, so position 4 is the fifth row; moveToPosition returns false when
		// the cursor holds fewer rows.
		final boolean fifthExists = cursor3.moveToPosition(4);
		if(fifthExists) {
			idString = cursor3.getString(0);
		}
		cursor3.close();
		return idString;
	}
	
	/**
	 * Returns true when at least one Levels row has this path, so duplicate rows still count as
	 * one existing level.
	 */
	public boolean levelExists(String levelPath) {
		SQLiteDatabase db = this.getWritableDatabase();
		String qry = "SELECT * FROM Levels WHERE levelPath=?";
		Cursor cursor = db.rawQuery(qry, new String[] {levelPath});
		int result = cursor.getCount();
		db.close();
		cursor.close();
		
		if(result == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Inserts only when no row has this path, so two calls for one path add a single row; new
	 * levels start at approval level 0, and the result tells whether an insert was attempted.
	 */
	public boolean addLevel(String levelPath, boolean levelLocked) {		
		if(!levelExists(levelPath)) {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("levelPath", levelPath);
			values.put("levelLocked", levelLocked);
			values.put("approvalLevel", "0");
			db.insert("Levels", null, values);
			db.close();
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns false when no row matches; otherwise it parses the stored text, so only "true" in
	 * any letter case counts as locked.
	 */
	public boolean isLevelLocked(String levelPath) {
		SQLiteDatabase db = this.getWritableDatabase();
		String qry = "SELECT levelLocked FROM Levels WHERE levelPath=?";
		Cursor cursor = db.rawQuery(qry, new String[] {levelPath});
		// moveToFirst runs before the count check, and on an empty result the column is never
		// read.
		cursor.moveToFirst();
		
		int itsColumnIndex = cursor.getColumnIndex("levelLocked");
		boolean itsReturnValue = false;
		if(cursor.getCount() != 0) {
			
			String itsString = cursor.getString(itsColumnIndex);
			itsReturnValue = Boolean.parseBoolean(itsString);
		} 
		
		cursor.close();
		db.close();
		return itsReturnValue;
	}

	/**
	 * Fills a fixed five-slot array in rank order and leaves unused slots at 0, so stored times of
	 * 12.5 and 20 give {12.5, 20, 0, 0, 0}. Because approval level ranks first, a 30 at level 2
	 * comes before a 10 at level 1.
	 */
	public float[] getTopTimes(String levelPath) {
		SQLiteDatabase db = this.getWritableDatabase();
		
		String[] columns = new String[] { "time" };
		String groupBy = null;
		String having = null;
		String orderBy = "approvalLevel DESC, time ASC";
		String limit = "5";
		String selection = "levelPath=?";
		String[] selectionArgs = new String[] { levelPath };
		
		final Cursor cursor = db.query("Times", columns, selection, selectionArgs, groupBy, having, orderBy, limit);
		
		cursor.moveToFirst();
		
		final int num = 5;
		float[] top5Times = new float[num];
		
		for(int i = 0; i < num; i++) {
			if(!cursor.isAfterLast()) {
				top5Times[i] = cursor.getFloat(0);
				cursor.moveToNext();
			} else {
				top5Times[i] = 0;
			}
		}
		
		db.close();
		cursor.close();
		
		return top5Times;
	}

	/**
	 * Uses the same ordering as getTopTimes, so index i lines up across the two arrays, except
	 * that rows tied on both approval level and time may come back in either order; unused slots
	 * hold empty strings.
	 */
	public String[] getTopPlayerNames(String levelPath) {		
		SQLiteDatabase db = this.getWritableDatabase();
		
		String[] columns = new String[] { "playerName" };
		String groupBy = null;
		String having = null;
		String orderBy = "approvalLevel DESC, time ASC";
		String limit = "5";
		String selection = "levelPath=?";
		String[] selectionArgs = new String[] { levelPath };

		final Cursor cursor = db.query("Times", columns, selection, selectionArgs, groupBy, having, orderBy, limit);
		
		cursor.moveToFirst();
		
		final int num = 5;
		String[] top5PlayerNames = new String[num];
		
		for(int i = 0; i < num; i++) {
			if(!cursor.isAfterLast()) {
				top5PlayerNames[i] = cursor.getString(0);
				cursor.moveToNext();
			} else {
				top5PlayerNames[i] = "";
			}
		}
		
		db.close();
		cursor.close();
		
		return top5PlayerNames;
	}

	/**
	 * Uses the same ordering and slot rule as getTopTimes and getTopPlayerNames, with unused slots
	 * set to 0.
	 */
	public int[] getTopApprovalLevels(String levelPath) {		
		SQLiteDatabase db = this.getWritableDatabase();
		
		String[] columns = new String[] { "approvalLevel" };
		String groupBy = null;
		String having = null;
		String orderBy = "approvalLevel DESC, time ASC";
		String limit = "5";
		String selection = "levelPath=?";
		String[] selectionArgs = new String[] { levelPath };

		final Cursor cursor = db.query("Times", columns, selection, selectionArgs, groupBy, having, orderBy, limit);
		
		cursor.moveToFirst();
		
		final int num = 5;
		int[] top5ApprovalLevels = new int[num];
		
		for(int i = 0; i < num; i++) {
			if(!cursor.isAfterLast()) {
				top5ApprovalLevels[i] = cursor.getInt(0);
				cursor.moveToNext();
			} else {
				top5ApprovalLevels[i] = 0;
			}
		}
		
		db.close();
		cursor.close();
		
		return top5ApprovalLevels;
	}

	/**
	 * Returns an open cursor over the top five rows with name, time and approval level, and the
	 * caller must close it.
	 */
	public Cursor getTopTimesCursor(String levelPath) {		
		SQLiteDatabase db = this.getWritableDatabase();
		
		String[] columns = new String[] { "playerName", "time", "approvalLevel" };
		String groupBy = null;
		String having = null;
		String orderBy = "approvalLevel DESC, time ASC";
		String limit = "5";
		String selection = "levelPath=?";
		String[] selectionArgs = new String[] { levelPath };

		final Cursor c = db.query("Times", columns, selection, selectionArgs, groupBy, having, orderBy, limit);		
		// Runs the query before the database is closed
		c.getCount();
		db.close();
		
		return c;
	}
	

	/**
	 * Returns an unordered cursor of locked text and approval level for rows with this path, and
	 * the caller must close it.
	 */
	public Cursor getLevelCursor(String levelPath) {		
		SQLiteDatabase db = this.getWritableDatabase();	
		String[] columns = new String[] { "levelLocked", "approvalLevel" };
		String groupBy = null;
		String having = null;
		String orderBy = null;		
		String selection = "levelPath=?";
		String[] selectionArgs = new String[] { levelPath };
		final Cursor c = db.query("Levels", columns, selection, selectionArgs, groupBy, having, orderBy);		
		// Runs the query before the database is closed
		c.getCount();
		db.close();		
		return c;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Neither table enforces a unique levelPath, so only addLevel's existence check keeps
		// Levels paths from repeating.
		db.execSQL("CREATE TABLE IF NOT EXISTS Levels (levelID INTEGER PRIMARY KEY AUTOINCREMENT, levelPath TEXT, levelLocked TEXT, approvalLevel INTEGER )");
		db.execSQL("CREATE TABLE IF NOT EXISTS Times (timeID INTEGER PRIMARY KEY AUTOINCREMENT, levelPath TEXT , time FLOAT, playerName TEXT, approvalLevel INTEGER )");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// This deletes data when we upgrade version.
		db.execSQL("DROP TABLE IF EXISTS Levels");
		db.execSQL("DROP TABLE IF EXISTS Times");

		// Rebuilding through onCreate gives an upgraded file the same empty schema as a fresh
		// install.
		onCreate(db);
	}
}
