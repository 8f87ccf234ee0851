/*
 * Runnable with the same effect as RefreshRunnable: it refreshes the current level in the level
 * list.
 */
package com.cyrovik.farmbreakout;

class ReloadRunnable implements Runnable {
	
	final LevelScene owner;
	
	ReloadRunnable(LevelScene level) {
		owner = level;
	}

	@Override
	public void run() {
		owner.activity.getLevelList().refreshLevel(owner.activity.currentLevel);
	}
}
