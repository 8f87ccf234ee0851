package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.Finishable;
import com.cyrovik.farmbreakout.result.SceneListener;

class ContinueButtonListener implements SceneListener {

//defer entering the level until the next frame has been drawn
	final LoadingScene loading;
	
	ContinueButtonListener(LoadingScene scene) {
		this.loading = scene;
	}
	
	public void onClick(Finishable pSrc) {
		// Only sets the flag; LoadingSceneLayer enters the level during the render requested here.
		loading.pendingContinue = true;
		loading.activity.requestRender();
	}
}
