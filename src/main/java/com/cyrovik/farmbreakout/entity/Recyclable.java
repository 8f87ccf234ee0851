package com.cyrovik.farmbreakout.entity;

/**
 * Defines a general object that can be recycled and respawned
 */
public interface Recyclable {

	/**
	 * Called when the recyclable entity is to be inactivated
	 */
	public void recycle();
}
