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
	public void a(com.cyrovik.farmbreakout.result.Finishable element) {
		owner.stopEngineSound();
		owner.running = false;
		if (element.equals(owner.quitMenu.d().get(0))) {
			owner.dialogShowing = false;
			owner.activity.startPreviousScreen();
		} else if (element.equals(owner.quitMenu.d().get(1))) {
			owner.dialogShowing = false;
			owner.setLevelActive(false);
			owner.activity.showMainMenu();
			// Entry 1 deactivates the level and attaches restartScene without calling leaveLevel.
			owner.childScene.a(owner.restartScene, false, false, false);
		} 
	}

}
