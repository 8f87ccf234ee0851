/*
 * Handles a bonus pickup contact: unless the level has ended or a vehicle has crashed, it queues
 * the pickup's body on the owner's pending list and plays a sound.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.entity.Collidable;
import com.cyrovik.farmbreakout.entity.CollisionListener;

class BallHitBonusListener implements CollisionListener {
final LevelScene owner;
	
	BallHitBonusListener(LevelScene game) {
		this.owner = game;
	}
	
	public void onContact(Collidable pickup, Collidable other) {
		if (!owner.levelEnded && !LevelScene.vehicleCrashed) {
			owner.pendingList.add(pickup.getBody());
			owner.activity.sounds.play(2);
		}
	}
}
