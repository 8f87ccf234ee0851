package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.SceneListener;

class ConfirmMenuSelectListener implements SceneListener {

	final LevelScene owner;
	
	ConfirmMenuSelectListener(LevelScene level) {
		owner = level;
	}
	
	/**
	 * Sound stops and running clears for any element, even one matching neither entry.
	 */
	@Override
	public void a(com.cyrovik.farmbreakout.result.Finishable element) {
		owner.stopEngineSound();
		owner.running = false;
		if (element.equals(owner.confirmMenu.d().get(0))) {
			owner.dialogShowing = false;
			owner.activity.startPreviousScreen();
		} else if (element.equals(owner.confirmMenu.d().get(1))) {
			owner.dialogShowing = false;
			owner.leaveLevel();
			// Entry 1 leaves the level before showing level selection.
			owner.activity.showLevelSelection();
		}
	}

}
