package com.cyrovik.farmbreakout.entity;

/**
 * The AndEngine callback used by the dropping platform's timer
 */
class DropTimerCallback implements org.anddev.andengine.c.b.c.a {

	final DroppingPlatform owner;
	
	/**
	 * @param owner The current owning dropping platform
	 */
	DropTimerCallback(DroppingPlatform owner) {
		this.owner = owner;
	}

	/**
	 * Re-enables the owning platform once the timer has finished
	 */
	@Override
	public void a(org.anddev.andengine.c.b.c.b pSender) {
		// The timer's completion opens the owner to the next ball contact.
		owner.canDrop = true;
	}

}
