package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.Finishable;
import com.cyrovik.farmbreakout.result.SceneListener;

import org.anddev.andengine.c.e;

class MenuCallback implements SceneListener {
	
	final LevelScene owner;

	MenuCallback(LevelScene level) {
		owner = level;
	}
	
	/**
	 * Undoes ResultHandler's pause: drops pauseLayer, passes true to the engine and returns to the
	 * menu with the game scene on top.
	 */
	@Override
	public void a(Finishable element) {
		owner.pauseLayer.l();
		((e) owner.engine).a(true);
		owner.activity.sceneManager.a(owner.activity.menuScene);
		owner.activity.menuScene.a(owner.gameScene, false, false, false);
		
	}
}
