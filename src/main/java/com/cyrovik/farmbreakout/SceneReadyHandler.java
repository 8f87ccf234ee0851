/*
 * Level-ready callback that hides the play screen first and then turns input back on for the
 * action's activity.
 */
package com.cyrovik.farmbreakout;

class SceneReadyHandler implements LevelReadyCallback {
	final SceneLoadAction action;

	SceneReadyHandler(SceneLoadAction action) {
		this.action = action;
	}
	
	@Override
	public void execute() {
		action.activity.hidePlayScreen();
		action.activity.setInputEnabled(true);
	}

}
