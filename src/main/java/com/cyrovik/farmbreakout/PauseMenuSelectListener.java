package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.SceneListener;

class PauseMenuSelectListener implements SceneListener {

	final LevelScene owner;
	
	PauseMenuSelectListener(LevelScene level) {
		owner = level;
	}
	
	/**
	 * Game-over menu by position; an element matching none of entries 0 to 2 still stops sound and
	 * running.
	 */
	@Override
	public void a(com.cyrovik.farmbreakout.result.Finishable element) {
		owner.stopEngineSound();
		owner.running = false;
		if (element.equals(owner.gameOverMenu.d().get(0))) {
			owner.dialogShowing = false;
			owner.activity.startPreviousScreen();
		} else if (element.equals(owner.gameOverMenu.d().get(1))) {
			owner.dialogShowing = false;
			owner.leaveLevel();
			// The current level restarts only when pendingLevel is set.
			if (owner.pendingLevel != null)
				owner.activity.startLevel(owner.activity.currentLevel);
		} else if (element.equals(owner.gameOverMenu.d().get(2))) {
			owner.dialogShowing = false;
			owner.setLevelActive(false);
			owner.activity.showMainMenu();
			owner.leaveLevel();
			// restartScene is attached only after the level has been left.
			owner.childScene.a(owner.restartScene, false, false, false);
		} 
	}

}
