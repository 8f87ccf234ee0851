package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.entity.Collidable;
import com.cyrovik.farmbreakout.entity.ContactListener2;

class BallHitScoreListener implements ContactListener2 {
	final LevelScene owner;
	BallHitScoreListener(LevelScene game) {
		this.owner = game;
	}
	
	public void onContact(Collidable pickup, Collidable other) {
		// levelFinished is static and shared by every LevelScene, so contacts after any ending
		// change nothing.
		if (!owner.levelEnded && !LevelScene.levelFinished) {
			owner.pendingList.add(pickup.getBody());
			owner.setLevelState(6);
			owner.tiltPending = true;
			owner.tiltCounter = 0;
			owner.activity.sounds.play(0);
		}
	}
}
