/*
 * Scene touch listener that createButtons registers on the loading scene's child scene.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.d.b;
import org.anddev.andengine.d.d.d;

class LoadingTouchHandler implements d {

	
	final LoadingScene loading;
	
	LoadingTouchHandler(LoadingScene scene) {
		this.loading = scene;
	}
	
	public boolean a(b pScene,
			org.anddev.andengine.f.a.a_2 pSceneTouchEvent) {
		boolean handled = false;
		// Touches on other scenes stay unhandled; g() events on the loading screen go to the continue
		// button.
		if (pScene == loading.childScene) {
			if (pSceneTouchEvent.g()) {
				// continueButton is set before this handler is registered, so it is not null here.
				loading.continueButton.g_();
				handled = true;
			}
		}
		return handled;
	}

}
