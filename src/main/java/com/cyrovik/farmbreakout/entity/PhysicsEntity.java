package com.cyrovik.farmbreakout.entity;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Base entity that forwards contacts to a shared listener and keeps the body it is given.
 */
public class PhysicsEntity implements Collidable {

	// objects
	private Body body;
	protected CollisionListener listener;

	// properties
	private boolean solid;
	private boolean dead;
	private boolean ball;
	private boolean hazard;

	public PhysicsEntity(CollisionListener listener, boolean solid) {
		this(listener, solid, null, false, false);
	}

	public PhysicsEntity(CollisionListener listener, boolean solid, Body body) {
		this(listener, solid, body, false, false);
	}

	public PhysicsEntity(CollisionListener listener, boolean solid, Body body, boolean dead, boolean ball) {

		this.listener = listener;
		this.body = body;
		this.solid = solid;
		this.dead = dead;
		this.ball = ball;

		// hazard is fixed here from ball; setBall later leaves it unchanged.
		if (ball) {
			// if the object was created as the ball
			this.hazard = true;
		} else {
			this.hazard = false;
		}
	}

	@Override
	public boolean onContact(Collidable other) {
		// Always reports the contact as handled after notifying the listener.
		listener.onContact(this, other);
		return true;
	}

	public void setBall(boolean ball) {
		this.ball = ball;
	}

	@Override
	public boolean isSolid() {
		return solid;
	}

	@Override
	public Body getBody() {
		return body;
	}

	@Override
	public boolean isDead() {
		return dead;
	}

	@Override
	public boolean isBall() {
		return ball;
	}

	@Override
	public boolean isHazard() {
		return hazard;
	}
}
