/*
 * LoadTask whose load starts the named level and passes a SceneReadyHandler bound to this action,
 * through which the handler reaches the activity. finish does nothing.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.loading.LoadTask;

class SceneLoadAction implements LoadTask {
	final GameActivity activity;
	private final String sceneName;

	SceneLoadAction(GameActivity activity, String sceneName) {
		this.activity = activity;
		this.sceneName = sceneName;
	}
	
	@Override
	public void load() {
		activity.startLevel(
			sceneName, 
			new SceneReadyHandler(this)
		);
	}
	
	@Override
	public void finish() {}
}
