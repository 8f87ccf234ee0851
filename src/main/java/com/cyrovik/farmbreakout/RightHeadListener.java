package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.entity.Collidable;
import com.cyrovik.farmbreakout.entity.CollisionListener;

import org.anddev.andengine.g.e;

class RightHeadListener implements CollisionListener {

	final LevelScene owner;

	RightHeadListener(LevelScene level) {
		owner = level;
	}

	@Override
	public void onContact(Collidable obj1, Collidable obj2) {
		String str = "RIGHT HEAD";
		e.a(str);
		// Acts only in stage 0 and only when obj2.e() holds; LeftHeadListener covers stage 1.
		if (owner.stageIndex == 0) {
			if (obj2.isSolid()) {

				// The sfx update below still runs after crashVehicle unless a dialog is showing.
				if (owner.weldAttached) {
					owner.crashVehicle();
				}
				if (!owner.levelEnded)
					owner.updateRandomSfx();
			}
		}

	}
}
