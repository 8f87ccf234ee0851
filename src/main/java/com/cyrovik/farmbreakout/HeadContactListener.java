/*
 * Collision listener that calls onLevelComplete when the second collidable is a hazard, but only
 * while the level has not ended.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.entity.Collidable;
import com.cyrovik.farmbreakout.entity.CollisionListener;

class HeadContactListener implements CollisionListener {

	final LevelScene owner;

	HeadContactListener(LevelScene level) {
		owner = level;
	}

	@Override
	public void onContact(Collidable obj1, Collidable obj2) {
		if (!owner.levelEnded && obj2.isHazard())
			owner.onLevelComplete();
	}

}
