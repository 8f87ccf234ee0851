/*
 * Handles a fuel pickup contact: unless the level has ended or a vehicle has crashed, it queues
 * the pickup's body, raises the player controller's energy, and plays the gas sound and then a
 * second sound.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.entity.Collidable;
import com.cyrovik.farmbreakout.entity.CollisionListener;

class BallHitPointsListener implements CollisionListener {

	final LevelScene owner;
	
	BallHitPointsListener(LevelScene game) {
		this.owner = game;
	}
	
	public void onContact(Collidable pickup, Collidable other) {
		if (!owner.levelEnded && !LevelScene.vehicleCrashed) {
			owner.pendingList.add(pickup.getBody());
			// Each accepted contact adds 20 fuel; setEnergy caps it at 100.
			owner.playerController.setEnergy(owner.playerController.getEnergy() + 20.0f);
			owner.playGasSound();
			owner.activity.sounds.play(1);
		}
	}
}
