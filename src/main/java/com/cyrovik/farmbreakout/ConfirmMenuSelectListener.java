package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.SceneListener;

class ConfirmMenuSelectListener implements SceneListener {

	final LevelScene owner;
	
	ConfirmMenuSelectListener(LevelScene level) {
		owner = level;
	}
	
	/**
	 * Sound stops and running clears for any element, even one matching no entry.
	 */
	@Override
	public void onClick(com.cyrovik.farmbreakout.result.Clickable element) {
		owner.stopEngineSound();
		owner.touchEnabled = false;
		if (element.equals(owner.finishDialog.getItems().get(0))) {
			owner.levelEnded = false;
			owner.activity.startPreviousScreen();
		} else if (element.equals(owner.finishDialog.getItems().get(1))) {
			// Retry, as the pause dialog's restart.
			owner.levelEnded = false;
			owner.unloadLevel();
			owner.activity.startLevel(owner.activity.currentLevel);
		} else if (element.equals(owner.finishDialog.getItems().get(2))) {
			owner.levelEnded = false;
			owner.unloadLevel();
			// Entry 2 leaves the level before showing level selection.
			owner.activity.showLevelSelection();
		}
	}

}
