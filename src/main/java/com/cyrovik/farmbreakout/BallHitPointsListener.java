package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.entity.Collidable;
import com.cyrovik.farmbreakout.entity.ContactListener2;

class BallHitPointsListener implements ContactListener2 {

	final LevelScene g;
	
	BallHitPointsListener(LevelScene game) {
		this.g = game;
	}
	
	public void onContact(Collidable a, Collidable b) {
		if (!g.ended && !LevelScene.levelFinished) {
			g.collectedBodies.add(a.getBody());
			// Each accepted contact adds a flat 20, so three hits starting from 100 give 160.
			g.scoreCounter.setValue(g.scoreCounter.getValue() + 20.0f);
			g.playGasSound();
			g.activity.sounds.play(1);
		}
	}
}
