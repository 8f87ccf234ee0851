package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.entity.Projectile;
import com.cyrovik.farmbreakout.entity.ProjectileListener;

class LevelSelectListener implements ProjectileListener {
	
	final LevelScene owner;
	
	LevelSelectListener(LevelScene level) {
		owner = level;
	}

	/**
	 * a routes input to the projectile's d(); b restores touchStateHandler.
	 */
	@Override
	public void a(Projectile proj) {
		owner.activity.inputManager.a(proj.d());
	}

	@Override
	public void b(Projectile proj) {
		owner.activity.inputManager.a(owner.touchStateHandler);
	}
}
