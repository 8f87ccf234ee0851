/*
 * Contract for contact events between two Collidable objects.
 */
package com.cyrovik.farmbreakout.entity;

/**
 * Receives both parties of a contact: PhysicsEntity passes itself first, the other second.
 */
public interface CollisionListener {
	public void onContact(Collidable objectA, Collidable objectB);
}
