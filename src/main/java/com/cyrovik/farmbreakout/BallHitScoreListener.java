package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.entity.Collidable;
import com.cyrovik.farmbreakout.entity.CollisionListener;

class BallHitScoreListener implements CollisionListener {
	final LevelScene owner;
	BallHitScoreListener(LevelScene game) {
		this.owner = game;
	}
	
	public void onContact(Collidable pickup, Collidable other) {
		// vehicleCrashed is static and shared by every LevelScene, so contacts after any ending
		// change nothing.
		if (!owner.levelEnded && !LevelScene.vehicleCrashed) {
			owner.pendingList.add(pickup.getBody());
			owner.setVehicleState(6);
			owner.statePending = true;
			owner.stateCounter = 0;
			owner.activity.sounds.play(0);
		}
	}
}
