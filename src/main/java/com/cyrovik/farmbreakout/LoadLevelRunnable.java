/*
 * Runnable that prepares a LevelScene for the named level. It clears levelStarted, records the
 * name as currentLevel, and resets physics and volume. It then hands loading to loadLevel with a
 * LevelLoadCallback that carries the ready callback.
 */
package com.cyrovik.farmbreakout;

class LoadLevelRunnable implements Runnable {
	
	final LevelScene owner;
	private final String levelName;
	private final LevelReadyCallback callback;
	
	LoadLevelRunnable(LevelScene level, String name, LevelReadyCallback callback) {
		owner = level;
		levelName = name;
		this.callback = callback;
	}

	@Override
	public void run() {
		owner.levelStarted = false;
		owner.activity.controlHud.b();
		
		owner.levelReady = owner.activity.getLevelList().isLocked(levelName);
		owner.activity.currentLevel = levelName;
		owner.resetPhysicsWorld();
		owner.loadSfxVolume();
		owner.loadLevel(new LevelLoadCallback(this,callback));
	}

}
