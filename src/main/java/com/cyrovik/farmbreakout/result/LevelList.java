/*
 * Observable list of the ScoreBoard entries that LevelSelectScene appends, plus a fixed table
 * mapping level ids such as "1-01" to an overall ordinal. Lookups scan the list in order by board
 * key. refreshLevel reloads one board's top times, names and approval levels from LevelDatabase,
 * then notifies observers with the path. That notification is how LevelSelectScene.update learns
 * that a level's progress changed.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameActivity;
import com.cyrovik.farmbreakout.data.LevelDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observable;

public class LevelList extends Observable {

	GameActivity activity;
	LevelDatabase progressStore;

	ArrayList levels = new ArrayList();

	/**
	 * Maps the 35 level ids to ordinals 0 to 34. A subtitle missing from this table makes
	 * getLevelIndex throw a NullPointerException when it unboxes the result.
	 */
	private final HashMap levelOrder = new HashMap();

	public LevelList(GameActivity activity) {
		this.activity = activity;

		progressStore = LevelDatabase.getInstance(this.activity);

		populateLevelOrder();
	}

	private void populateLevelOrder() {
		levelOrder.put("1-01", 0);
		levelOrder.put("1-02", 1);
		levelOrder.put("1-03", 2);
		levelOrder.put("1-04", 3);
		levelOrder.put("1-05", 4);
		levelOrder.put("1-06", 5);
		levelOrder.put("1-07", 6);
		levelOrder.put("1-08", 7);
		levelOrder.put("1-09", 8);
		levelOrder.put("1-10", 9);
		levelOrder.put("1-11", 10);
		levelOrder.put("1-12", 11);
		levelOrder.put("1-13", 12);
		levelOrder.put("1-14", 13);
		levelOrder.put("1-15", 14);

		levelOrder.put("2-01", 15);
		levelOrder.put("2-02", 16);
		levelOrder.put("2-03", 17);
		levelOrder.put("2-04", 18);
		levelOrder.put("2-05", 19);
		levelOrder.put("2-06", 20);
		levelOrder.put("2-07", 21);
		levelOrder.put("2-08", 22);
		levelOrder.put("2-09", 23);
		levelOrder.put("2-10", 24);
		levelOrder.put("2-11", 25);
		levelOrder.put("2-12", 26);
		levelOrder.put("2-13", 27);
		levelOrder.put("2-14", 28);
		levelOrder.put("2-15", 29);
		levelOrder.put("2-16", 30);
		levelOrder.put("2-17", 31);
		levelOrder.put("2-18", 32);

		levelOrder.put("FZ-01", 33);
		levelOrder.put("FZ-02", 34);
	}

	public ArrayList getLevels() {
		return this.levels;
	}

	/**
	 * The loop index is kept as a field. After refreshLevel it holds the matched index, or
	 * levels.size() when no board matched.
	 */
	int currentIndex;

	public void refreshLevel(String pathId) {
		for (currentIndex = 0; currentIndex < levels.size(); currentIndex++) {
			String subtitle = ((ScoreBoard) levels.get(currentIndex))
					.getBoardKey();
			if (subtitle.equals(pathId)) {

				((ScoreBoard) levels.get(currentIndex)).setData(
						progressStore.getTopTimes(pathId),
						progressStore.getTopPlayerNames(pathId),
						progressStore.getTopApprovalLevels(pathId));

				break;
			}
		}

		// Observers are notified even when no board key matched pathId.
		this.setChanged();
		this.notifyObservers(pathId);
	}

	/**
	 * Returns the subtitle of the first board whose key matches, or null.
	 */
	public String getLevelPath(String levelString) {
		for (int i = 0; i < levels.size(); i++) {
			if (((ScoreBoard) levels.get(i)).getBoardKey().equals(levelString)) {
				return ((ScoreBoard) levels.get(i)).getSubtitle();
			}
		}
		return null;
	}

	/**
	 * Returns the ordinal for the matched board's subtitle, or -1 when no board key matches. For
	 * example, the subtitle "2-01" gives 15.
	 */
	public int getLevelIndex(String levelID) {
		for (int i = 0; i < levels.size(); i++) {
			ScoreBoard scoreBoard = (ScoreBoard) levels.get(i);
			if (scoreBoard.getBoardKey().equals(levelID)) {
				return (Integer) levelOrder.get(scoreBoard.getSubtitle());
			}
		}
		return -1;
	}

	/**
	 * Returns the next board's key only when that board has the same title. It returns null at the
	 * end of the list, when the titles differ, or when the key is not found.
	 */
	public String getNextLevelId(String levelID) {
		for (int i = 0; i < levels.size(); i++) {
			ScoreBoard scoreBoard = (ScoreBoard) levels.get(i);
			if (scoreBoard.getBoardKey().equals(levelID)) {
				if (i < levels.size() - 1
						&& ((ScoreBoard) levels.get(i + 1)).getTitle().equals(
								scoreBoard.getTitle())) {
					return ((ScoreBoard) levels.get(i + 1)).getBoardKey();
				} else {
					return null;
				}
			}
		}
		return null;
	}

	/**
	 * True only when LevelDatabase reports neither of the two fixed paths as locked.
	 */
	public boolean isLocked(String levelPath) {
		LevelDatabase levelDatabase = LevelDatabase.getInstance(activity);

		return !levelDatabase.isLevelLocked("svg/levels/level-1-02.svg") && !levelDatabase.isLevelLocked("svg/levels/level-2-02.svg");
	}

}
