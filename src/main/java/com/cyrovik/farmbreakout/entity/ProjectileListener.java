package com.cyrovik.farmbreakout.entity;

/**
 * Receives the two events of one launch. Projectile skips both when no listener is set.
 */
public interface ProjectileListener {

	/**
	 * Called on the first update after the projectile has been launched
	 * @param pProjectile The projectile that launched
	 */
	void onLaunched(Projectile pProjectile);
	
	/**
	 * Called when the projectile has left its bounds
	 * @param pProjectile The projectile that left its bounds
	 */
	void onLost(Projectile pProjectile);
}
