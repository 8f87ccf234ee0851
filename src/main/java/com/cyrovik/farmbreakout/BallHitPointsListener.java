package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.entity.Collidable;
import com.cyrovik.farmbreakout.entity.CollisionListener;

class BallHitPointsListener implements CollisionListener {

	final LevelScene g;
	
	BallHitPointsListener(LevelScene game) {
		this.g = game;
	}
	
	public void onContact(Collidable a, Collidable b) {
		if (!g.levelEnded && !LevelScene.vehicleCrashed) {
			g.pendingList.add(a.getBody());
			// Each accepted contact adds 20 fuel; setEnergy caps it at 100.
			g.playerController.setEnergy(g.playerController.getEnergy() + 20.0f);
			g.playGasSound();
			g.activity.sounds.play(1);
		}
	}
}
