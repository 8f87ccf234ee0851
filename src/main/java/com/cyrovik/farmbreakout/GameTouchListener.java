/*
 * Touch listener that resumes play. It acts on and consumes an event only when the scene is
 * overlayScene, e() is 0 and levelStarted is set; every other event returns false.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.d.b;
import org.anddev.andengine.d.d.d;

class GameTouchListener implements d {

	final LevelScene owner;

	GameTouchListener(LevelScene level) {
		owner = level;
	}

	@Override
	public boolean a(b scene, org.anddev.andengine.f.a.a_2 event) {
		boolean flag;
		if (scene.equals(owner.overlayScene)) {
			if (event.e() == 0) {
				if (owner.levelStarted) {
					// physicsPaused makes UpdateHandler call registerPhysicsWorld on each
					// touch-enabled frame while it stays set.
					owner.physicsPaused = true;
					owner.resumeGame();
					owner.touchEnabled = true;
					owner.activity.controlHud.k();
					owner.activity.worldCamera.a(owner.swayCamera);
					owner.engine.e().a((org.anddev.andengine.d.c_2) owner.cameraUpdater);
					owner.playerController.setState(0);
					flag = true;
				} else {
					flag = false;
				}
			} else {
				flag = false;
			}
		} else {
			flag = false;
		}
		return flag;
	}

}
