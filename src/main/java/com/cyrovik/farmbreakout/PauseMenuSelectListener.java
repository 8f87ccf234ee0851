package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.SceneListener;

class PauseMenuSelectListener implements SceneListener {

	final LevelScene owner;
	
	PauseMenuSelectListener(LevelScene level) {
		owner = level;
	}
	
	/**
	 * Pause menu by position; an element matching none of entries 0 to 2 still stops sound and
	 * running.
	 */
	@Override
	public void onClick(com.cyrovik.farmbreakout.result.Clickable element) {
		owner.stopEngineSound();
		owner.touchEnabled = false;
		if (element.equals(owner.pauseDialog.getItems().get(0))) {
			owner.levelEnded = false;
			owner.activity.startPreviousScreen();
		} else if (element.equals(owner.pauseDialog.getItems().get(1))) {
			owner.levelEnded = false;
			owner.unloadLevel();
			// The current level restarts only when its level config is loaded.
			if (owner.levelConfig != null)
				owner.activity.startLevel(owner.activity.currentLevel);
		} else if (element.equals(owner.pauseDialog.getItems().get(2))) {
			owner.levelEnded = false;
			owner.setSceneLocked(false);
			owner.activity.showMainMenu();
			owner.unloadLevel();
			// The start dialog is attached only after the level has been left.
			owner.childScene.a(owner.startDialog, false, false, false);
		} 
	}

}
