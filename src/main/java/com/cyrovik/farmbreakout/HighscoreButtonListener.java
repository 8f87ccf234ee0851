package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.Clickable;
import com.cyrovik.farmbreakout.result.SceneListener;

class HighscoreButtonListener implements SceneListener {

//defer entering the level until the next frame has been drawn
	final LoadingScene menu;
	
	HighscoreButtonListener(LoadingScene scene) {
		this.menu = scene;
	}
	
	public void onClick(Clickable pSrc) {
		// Only sets the flag; MenuSceneLayer enters the level during the render requested here.
		menu.pendingContinue = true;
		menu.activity.requestRender();
	}
}
