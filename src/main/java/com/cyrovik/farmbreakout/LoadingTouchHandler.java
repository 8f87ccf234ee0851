package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.d.b;
import org.anddev.andengine.d.d.d;

class LoadingTouchHandler implements d {

	
	final LoadingScene menu;
	
	LoadingTouchHandler(LoadingScene scene) {
		this.menu = scene;
	}
	
	public boolean a(b pScene,
			org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
		boolean handled = false;
		// Touches on other scenes stay unhandled; g() events on the menu go to the highscore
		// button.
		if (pScene == menu.childScene) {
			if (pSceneTouchEvent.g()) {
				menu.highscoreButton.g_();
				handled = true;
			}
		}
		return handled;
	}

}
