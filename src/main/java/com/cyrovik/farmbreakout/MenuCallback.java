package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.Clickable;
import com.cyrovik.farmbreakout.result.SceneListener;

import org.anddev.andengine.c.e;

class MenuCallback implements SceneListener {
	
	final LevelScene owner;

	MenuCallback(LevelScene level) {
		owner = level;
	}
	
	/**
	 * Undoes StartDialogTouchHandler's pause: drops tutorialHelper, passes true to the engine and returns to the
	 * menu with the game scene on top.
	 */
	@Override
	public void onClick(Clickable element) {
		owner.tutorialHelper.l();
		((e) owner.engine).a(true);
		owner.activity.camera.a(owner.activity.controlHud);
		owner.activity.controlHud.a(owner.overlayScene, false, false, false);
		
	}
}
