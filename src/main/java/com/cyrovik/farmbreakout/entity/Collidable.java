package com.cyrovik.farmbreakout.entity;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Defines the general contract for an entity that takes part in contacts
 */
public interface Collidable {

	/**
	 * Called by any object using this object as its manager to notify a contact event
	 * has occurred.
	 * @param pOther The colliding object
	 * @return An implementation may return true if an "action" occurred as a result
	 * of this contact.
	 */
	public boolean onContact(Collidable pOther);
	
	/**
	 * Get whether this collidable object is solid
	 * @return True if this entity is solid. False otherwise.
	 */
	public boolean isSolid();
	
	/**
	 * Get the body associated with this collidable object.
	 * @return The associated body
	 */
	public Body getBody();

	/**
	 * Get whether this collidable object is dead.
	 * @return True if this object is dead. False otherwise.
	 */
	public boolean isDead();

	/**
	 * Get whether this object is the ball.
	 * @return True if this is the ball. False otherwise
	 */
	public boolean isBall();
	
	
	/**
	 * Get whether this object is a hazard
	 * @return True if this is a hazard, false otherwise
	 */
	public boolean isHazard();
	
}
