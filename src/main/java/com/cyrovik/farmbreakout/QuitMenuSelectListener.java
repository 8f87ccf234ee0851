package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.SceneListener;

class QuitMenuSelectListener implements SceneListener {

	final LevelScene owner;
	
	QuitMenuSelectListener(LevelScene level) {
		owner = level;
	}
	
	/**
	 * Sound stops and running clears for any element, even one matching neither entry.
	 */
	@Override
	public void onClick(com.cyrovik.farmbreakout.result.Clickable element) {
		owner.stopEngineSound();
		owner.touchEnabled = false;
		if (element.equals(owner.finalFinishDialog.getItems().get(0))) {
			owner.levelEnded = false;
			owner.activity.startPreviousScreen();
		} else if (element.equals(owner.finalFinishDialog.getItems().get(1))) {
			owner.levelEnded = false;
			owner.setSceneLocked(false);
			owner.activity.showMainMenu();
			// Entry 1 unlocks the scene, goes to the menu and attaches the start dialog without unloading the level.
			owner.childScene.a(owner.startDialog, false, false, false);
		} 
	}

}
