/*
 * LoadTask that sets the comic page in load. Then, in finish, it passes activity.pendingScene to
 * camera.a and hands prepareComicScene's result to ag().a.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.loading.LoadTask;

class SceneTransitionAction implements LoadTask {
	private final int sceneIndex;
	final GameActivity activity;

	SceneTransitionAction(GameActivity activity, int s) {
		this.activity = activity;
		this.sceneIndex = s;
	}

	@Override
	public void load() {
		activity.setComicPage(sceneIndex);
	}

	@Override
	public void finish() {
		activity.camera.a(activity.pendingScene);
		activity.ag().a(activity.prepareComicScene());
	}
}
