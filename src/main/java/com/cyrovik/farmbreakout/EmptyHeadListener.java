/*
 * Collision listener tied to a LevelScene whose onContact does nothing, so contacts routed to it
 * have no effect.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.entity.Collidable;
import com.cyrovik.farmbreakout.entity.CollisionListener;

class EmptyHeadListener implements CollisionListener {
	
	final LevelScene owner;
	
	EmptyHeadListener(LevelScene level) {
		owner = level;
	}

	@Override
	public void onContact(Collidable obj1, Collidable obj2) {
		
	}

}
