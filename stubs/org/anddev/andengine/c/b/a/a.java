// Stand-in for the AndEngine engine's PhysicsHandler (obfuscated c.b.a.a): moves an entity by velocity, acceleration and spin each tick.
package org.anddev.andengine.c.b.a;

public class a implements org.anddev.andengine.c.b.b_2 {
	private final org.anddev.andengine.d.a_2 entity;
	private float velocityX, velocityY, accelerationX, accelerationY, angularVelocity;

	public a(final org.anddev.andengine.d.a_2 pEntity) {
		this.entity = pEntity;
	}

	/** setVelocity */
	public void a(final float pVelocityX, final float pVelocityY) {
		this.velocityX = pVelocityX;
		this.velocityY = pVelocityY;
	}

	/** setAcceleration */
	public void b(final float pAccelerationX, final float pAccelerationY) {
		this.accelerationX = pAccelerationX;
		this.accelerationY = pAccelerationY;
	}

	/** setVelocityX */
	public void b(final float pVelocityX) {
		this.velocityX = pVelocityX;
	}

	/** setAngularVelocity (degrees per second) */
	public void c(final float pAngularVelocity) {
		this.angularVelocity = pAngularVelocity;
	}

	@Override
	public void a_(final float pSecondsElapsed) {
		this.velocityX += this.accelerationX * pSecondsElapsed;
		this.velocityY += this.accelerationY * pSecondsElapsed;
		if (this.velocityX != 0 || this.velocityY != 0) {
			this.entity.b(this.entity.A() + this.velocityX * pSecondsElapsed, this.entity.B() + this.velocityY * pSecondsElapsed);
		}
		if (this.angularVelocity != 0) {
			this.entity.m(this.entity.C() + this.angularVelocity * pSecondsElapsed);
		}
	}

	@Override
	public void g_() {
		this.velocityX = this.velocityY = this.accelerationX = this.accelerationY = this.angularVelocity = 0;
	}
}
