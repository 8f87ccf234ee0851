package com.cyrovik.farmbreakout.entity;

import com.badlogic.gdx.math.Vector2;

/**
 * A projectile that stays idle until it is launched and is stopped once it
 * leaves its bounds.
 */
public class Projectile extends DiagonalMover {

	/**
	 * The sound played when the projectile is launched
	 */
	private org.anddev.andengine.a.b.a sound;

	private boolean idle = true;

	private ProjectileListener projectileListener;

	private boolean launched = false;

	private boolean finished = false;

	private float currentX;

	private float currentY;

	private Vector2 launchVelocity;

	public Projectile(org.anddev.andengine.d.e.c sprite, org.anddev.andengine.e.b.a.d world,
			org.anddev.andengine.a.b.a launchSound, CollisionListener manager) {
		super(sprite, world, manager);

		// The projectile starts at rest and moves only once launch applies launchVelocity.
		body.setLinearVelocity(0, 0);

		// keep a copy of the velocity to apply when the projectile is launched
		launchVelocity = backwardVelocity.cpy();

		sound = launchSound;
		sound.a(true);
	}

	public void setListener(ProjectileListener pListener) {
		projectileListener = pListener;
	}

	@Override
	public void a_(float pSecondsElapsed) {
		// No work is done while waiting for launch or after leaving bounds, until g_() clears both
		// flags.
		if (idle || finished) return;

		currentX = sprite.A();
		currentY = sprite.B();

		// This makes onLaunched and the sound fire once per launch, on the first update after
		// launch.
		if (!launched) {
			launched = true;
			if (sound != null) sound.f();

			if (projectileListener != null) projectileListener.onLaunched(this);
		}

		// Leaving on any side stops the body and reports onLost once, because finished then ends
		// all further updates.
		if (currentX < minX || currentX > maxX || currentY < minY
				|| currentY > maxY) {
			body.setLinearVelocity(0, 0);

			if (projectileListener != null) projectileListener.onLost(this);

			finished = true;

			if (sound != null) sound.c();
		}
	}

	/**
	 * Applies launchVelocity to the existing body and clears idle. The launch is reported on the
	 * next update.
	 */
	public void launch() {
		body.setLinearVelocity(launchVelocity);
		idle = false;
	}

	@Override
	public void g_() {
		finished = false;
		idle = true;
		launched = false;
		body.setLinearVelocity(0, 0);
		if (sound != null) sound.c();
	}

}
