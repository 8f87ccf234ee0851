/*
 * Callback that makes its VehicleSprite reread the body's speed whenever it fires. VehicleSprite
 * creates it with 0.07f and true.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.c.b.c.a;
import org.anddev.andengine.c.b.c.b;

class SpeedUpdateHandler implements a {
	final VehicleSprite vehicle;

	SpeedUpdateHandler(VehicleSprite vehicle) {
		this.vehicle = vehicle;
	}

	@Override
	public void a(b handler) {
		vehicle.refreshSpeed();
	}
}
