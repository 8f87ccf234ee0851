package com.cyrovik.farmbreakout;

class TiltCheckUpdater implements org.anddev.andengine.c.b.b_2 {
	final Slingshot slingshot;
	TiltCheckUpdater(Slingshot slingshot) {
		this.slingshot = slingshot;
	}
	
	public void a_(float pSecondsElapsed) {
		try {
			if (LevelScene.vehicleCrashed && slingshot.g.weldAttached) {
				float vehicleAngle = org.anddev.andengine.g.h.a(slingshot.pivotBody.getAngle());

				// Once the level is finished with the vehicle locked, a tilt past 70 either way
				// releases the weld joint.
				if (vehicleAngle > 70 || vehicleAngle < -70) {
					slingshot.g.scheduleJointRemoval(slingshot.g.weldJoint);
				}
			}
		} catch (NullPointerException e) {
		}
	}

	public void g_() { }

}
