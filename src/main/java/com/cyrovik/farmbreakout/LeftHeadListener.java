package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.entity.Collidable;
import com.cyrovik.farmbreakout.entity.CollisionListener;

import org.anddev.andengine.g.e;

class LeftHeadListener implements CollisionListener {

	final LevelScene owner;

	LeftHeadListener(LevelScene level) {
		owner = level;
	}

	@Override
	public void onContact(Collidable obj1, Collidable obj2) {
		String str = "LEFT HEAD";
		e.a(str);
		// Acts only in stage 1 and only when obj2.e() holds; RightHeadListener covers stage 0.
		if (owner.stageIndex == 1) {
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
