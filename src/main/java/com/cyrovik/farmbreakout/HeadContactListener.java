package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.entity.Collidable;
import com.cyrovik.farmbreakout.entity.ContactListener2;

class HeadContactListener implements ContactListener2 {

	final LevelScene owner;

	HeadContactListener(LevelScene level) {
		owner = level;
	}

	@Override
	public void onContact(Collidable obj1, Collidable obj2) {
		// Contacts while a dialog is showing never complete the level.
		if (!owner.levelEnded && obj2.isHazard())
			owner.onLevelComplete();
	}

}
