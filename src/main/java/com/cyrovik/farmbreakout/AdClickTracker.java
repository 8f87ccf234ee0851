/*
 * Runnable that sends one "Ad"/"Clicked" analytics event, labelled by which of the activity's four
 * scene containers is current.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.d.b;

class AdClickTracker implements Runnable {
	final FarmBreakoutGameActivity activity;

	AdClickTracker(FarmBreakoutGameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Fallback label when the current scene is none of the four. Scenes are compared by
		// identity and checked in this order, so the first match wins.
		String sceneName = "Else";
		final b currentScene = activity.ag().c();
		if (currentScene == activity.levelScene.getScene()) {
			sceneName = "GameSceneContainer";
		}
		else if (currentScene == activity.menuScene.getScene()) {
			sceneName = "MenuSceneContainer";
		}
		else if (currentScene == activity.comicScene.getScene()) {
			sceneName = "ComicsSceneContainer";
		}
		else if (currentScene == activity.loadingScene.getScene()) {
			// loadingScene reports as "LoadingSceneContainer"; the label strings are what gets sent.
			sceneName = "LoadingSceneContainer";
		}
		// Every click counts as 1, whatever the scene.
		activity.analytics.trackEvent("Ad", "Clicked", sceneName, 1);
	}
}
