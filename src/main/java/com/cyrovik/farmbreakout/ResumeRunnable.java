package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.Clickable;
import com.cyrovik.farmbreakout.result.SceneListener;

/**
 * The game-over dialog's listener: its first button restarts the level, the other goes to the menu.
 */
class ResumeRunnable implements Runnable, SceneListener {
	
	final LevelScene owner;

	ResumeRunnable(LevelScene level) {
		owner = level;
	}
	
	@Override
	public void run() {
		// reloadLevel (the level's restartLevel) runs before resetLevel(true); LevelLoadCallback
		// passes false after a fresh load.
		owner.activity.reloadLevel();
		owner.resetLevel(true);
	}

	@Override
	public void onClick(Clickable element) {
		if (element.equals(owner.gameOverDialog.getItems().get(0))) {
			run();
		} else {
			// As the pause dialog's menu button.
			owner.stopEngineSound();
			owner.touchEnabled = false;
			owner.setSceneLocked(false);
			owner.activity.showMainMenu();
			owner.unloadLevel();
			owner.childScene.a(owner.startDialog, false, false, false);
		}
	}

}
