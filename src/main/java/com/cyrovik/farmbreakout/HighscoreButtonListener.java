package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.Finishable;
import com.cyrovik.farmbreakout.result.SceneListener;

class HighscoreButtonListener implements SceneListener {

//defer highscore dialog display until the next frame has been drawn
	final LoadingScene menu;
	
	HighscoreButtonListener(LoadingScene scene) {
		this.menu = scene;
	}
	
	public void onClick(Finishable pSrc) {
		// Only sets the flag; LoadingSceneLayer shows the dialog during the render requested here.
		menu.pendingHighscore = true;
		menu.activity.requestRender();
	}
}
