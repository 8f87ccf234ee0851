/*
 * Pause dialog listener keyed on the clicked item's position. Item 0 stops sound and opens the
 * previous screen. Item 1 calls pauseDialog.l() and resumeGame. Item 2 disables touch, stops
 * sound, unloads the level and shows the main menu. Other elements do nothing.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.Clickable;
import com.cyrovik.farmbreakout.result.SceneListener;

class MainMenuSelectListener implements SceneListener {

	final LevelScene owner;
	
	MainMenuSelectListener(LevelScene level) {
		owner = level;
	}
	
	@Override
	public void onClick(Clickable element) {
		if (element.equals(owner.pauseDialog.getItems().get(0))) {
			owner.stopEngineSound();
			owner.activity.startPreviousScreen();
			owner.touchEnabled = false;
		} else if (element.equals(owner.pauseDialog.getItems().get(1))) {
			owner.pauseDialog.l();
			owner.resumeGame();
		} else if (element.equals(owner.pauseDialog.getItems().get(2))) {
			owner.touchEnabled = false;
			owner.stopEngineSound();
			owner.unloadLevel();
			owner.activity.showMainMenu();
		}
	}

}
