package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.entity.Projectile;
import com.cyrovik.farmbreakout.entity.ProjectileListener;

class LevelSelectListener implements ProjectileListener {
	
	final LevelScene owner;
	
	LevelSelectListener(LevelScene level) {
		owner = level;
	}

	/**
	 * The second camera follows the door while it slides, then the vehicle again.
	 */
	@Override
	public void onLaunched(Projectile proj) {
		owner.activity.worldCamera.a(proj.getSprite());
	}

	@Override
	public void onLost(Projectile proj) {
		owner.activity.worldCamera.a(owner.swayCamera);
	}
}
