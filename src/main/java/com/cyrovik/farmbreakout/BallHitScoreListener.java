package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.entity.Collidable;
import com.cyrovik.farmbreakout.entity.CollisionListener;

class BallHitScoreListener implements CollisionListener {
	final LevelScene g;
	BallHitScoreListener(LevelScene game) {
		this.g = game;
	}
	
	public void onContact(Collidable a, Collidable b) {
		// vehicleCrashed is static and shared by every LevelScene, so contacts after any ending
		// change nothing.
		if (!g.levelEnded && !LevelScene.vehicleCrashed) {
			g.pendingList.add(a.getBody());
			g.setVehicleState(6);
			g.statePending = true;
			g.stateCounter = 0;
			g.activity.sounds.play(0);
		}
	}
}
