/*
 * Each frame, computes a target point that leads the vehicle sprite by its body's velocity: six
 * times the velocity on x, and 50 plus twice the velocity on y. It moves the smoothed point half
 * way to that target and passes the result to b before the superclass update.
 */
package com.cyrovik.farmbreakout;

class CameraFollowUpdater extends org.anddev.andengine.d.a_2 {
	final LevelScene owner;
	CameraFollowUpdater(LevelScene game) {
		owner = game;
	}

	private float smoothX = 0;
	private float smoothY = 0;
	private float x;
	private float y;
	
	@Override
	protected void a(float interval) {
		x = owner.vehicleSprite.A()+owner.vehicleBody.getLinearVelocity().x*6;
		y = owner.vehicleSprite.B()+50+owner.vehicleBody.getLinearVelocity().y*2;

		// Averaging the old value with the target closes half the gap per frame, so with smoothX 0
		// and a fixed target of 100 it reads 50, then 75, then 87.5.
		smoothX = (smoothX+x)*0.5f;
		smoothY = (smoothY+y)*0.5f;
		b(smoothX, smoothY);
		super.a(interval);
		owner.engine.e().t();
	}
}
