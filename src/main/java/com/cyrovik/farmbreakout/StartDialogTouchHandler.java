/*
 * Answers a touch on the start dialog by calling childScene.k() and giving the control HUD to the
 * engine. If the level is ready, it puts the tutorial layer in as a child scene. Otherwise it
 * shows the overlay scene through the HUD and locks the scene.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.c.e;
import org.anddev.andengine.d.d.b;
import org.anddev.andengine.d.d.d;

class StartDialogTouchHandler implements d {
	
	final LevelScene owner;

	StartDialogTouchHandler(LevelScene level) {
		owner = level;
	}
	
	/**
	 * Always consumes the touch; the pause layer is attached only when levelReady is set and
	 * childScene.i() is false.
	 */
	@Override
	public boolean a(b scene, org.anddev.andengine.f.a.a_2 event) {
		owner.childScene.k();
		owner.engine.e().a(owner.activity.controlHud);
		if (owner.levelReady) {
			if (!owner.childScene.i()) {
				owner.activity.camera.a(owner.activity.levelLayer);
				((e) owner.engine).a(false);
				// Reset before each attach, so the tutorial layer shows its starting state each
				// time.
				owner.tutorialHelper.resetOverlay();
				owner.childScene.a(owner.tutorialHelper, false, true, true);
			}
		} else {				
			// Without a ready level, the game scene is shown over the menu and the level is
			// activated.
			owner.activity.controlHud.a(owner.overlayScene, false, false, false);
			owner.setSceneLocked(true);
		}
		return true;
	}

}
