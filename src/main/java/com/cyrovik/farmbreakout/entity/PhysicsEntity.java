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
	private boolean active;
	private boolean sensor;
	private boolean destroyed;
	private boolean pendingRemoval;

	public PhysicsEntity(CollisionListener listener, boolean active) {
		this(listener, active, null, false, false);
	}

	public PhysicsEntity(CollisionListener listener, boolean active, Body body) {
		this(listener, active, body, false, false);
	}

	public PhysicsEntity(CollisionListener listener, boolean active, Body body, boolean sensor, boolean destroyed) {

		this.listener = listener;
		this.body = body;
		this.active = active;
		this.sensor = sensor;
		this.destroyed = destroyed;

		// pendingRemoval is fixed here from destroyed; setDestroyed later leaves it unchanged.
		if (destroyed) {
			// if the object was created to be removed
			this.pendingRemoval = true;
		} else {
			this.pendingRemoval = false;
		}
	}

	@Override
	public boolean onContact(Collidable other) {
		// Always reports the contact as handled after notifying the listener.
		listener.onContact(this, other);
		return true;
	}

	public void setDestroyed(boolean destroyed) {
		this.destroyed = destroyed;
	}

	@Override
	public boolean isSolid() {
		return active;
	}

	@Override
	public Body getBody() {
		return body;
	}

	@Override
	public boolean isDead() {
		return sensor;
	}

	@Override
	public boolean isBall() {
		return destroyed;
	}

	@Override
	public boolean isHazard() {
		return pendingRemoval;
	}
}
