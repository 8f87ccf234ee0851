package com.cyrovik.farmbreakout;

class LoadLevelRunnable implements Runnable {
	
	final LevelScene owner;
	private final String levelName;
	private final Runnable0 callback;
	
	LoadLevelRunnable(LevelScene level, String name, Runnable0 runnable) {
		owner = level;
		levelName = name;
		callback = runnable;
	}

	@Override
	public void run() {
		// Cleared first so GameTouchListener cannot start play while the level loads.
		owner.levelStarted = false;
		owner.activity.controlHud.b();
		
		owner.levelReady = owner.activity.getLevelList().isLocked(levelName);
		owner.activity.currentLevel = levelName;
		owner.resetPhysicsWorld();
		owner.loadSfxVolume();
		// Setup continues in LevelLoadCallback once loading finishes.
		owner.loadLevel(new LevelLoadCallback(this,callback));
	}

}
