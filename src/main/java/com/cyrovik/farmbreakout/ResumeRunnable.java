package com.cyrovik.farmbreakout;

class ResumeRunnable implements Runnable {
	
	final LevelScene owner;

	ResumeRunnable(LevelScene level) {
		owner = level;
	}
	
	@Override
	public void run() {
		// restartLevel runs before resetLevel(true); LevelLoadCallback passes false after a fresh
		// load.
		owner.restartLevel();
		owner.resetLevel(true);
	}

}
