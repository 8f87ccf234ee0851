package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.Clickable;
import com.cyrovik.farmbreakout.result.SceneListener;

class HighscoreButtonListener implements SceneListener {

//defer highscore dialog display until the next frame has been drawn
	final MainMenuScene menu;
	
	HighscoreButtonListener(MainMenuScene scene) {
		this.menu = scene;
	}
	
	public void onClick(Clickable pSrc) {
		// Only sets the flag; MenuSceneLayer shows the dialog during the render requested here.
		menu.pendingHighscore = true;
		menu.activity.requestRender();
	}
}
