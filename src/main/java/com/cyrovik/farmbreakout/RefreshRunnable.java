/*
 * Runnable that asks the level list to refresh the activity's current level.
 */
package com.cyrovik.farmbreakout;

class RefreshRunnable implements Runnable {

	final LevelScene owner;
	
	RefreshRunnable(LevelScene level) {
		owner = level;
	}
	
	@Override
	public void run() {
		owner.activity.getLevelList().refreshLevel(owner.activity.currentLevel);
	}

}
