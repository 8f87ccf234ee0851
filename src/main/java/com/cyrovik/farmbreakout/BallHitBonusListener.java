package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.entity.Collidable;
import com.cyrovik.farmbreakout.entity.CollisionListener;

class BallHitBonusListener implements CollisionListener {
final LevelScene g;
	
	BallHitBonusListener(LevelScene game) {
		this.g = game;
	}
	
	public void onContact(Collidable a, Collidable b) {
		if (!g.levelEnded && !LevelScene.vehicleCrashed) {
			// Queues the body and plays sound 2 only; score and level state stay untouched.
			g.pendingList.add(a.getBody());
			g.activity.sounds.play(2);
		}
	}
}
