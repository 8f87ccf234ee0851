package com.cyrovik.farmbreakout;

class PhaseListener implements PlayerListener {

	final LevelScene owner;
	
	PhaseListener(LevelScene level) {
		owner = level;
	}

	@Override
	public void a(int playerState) {
		owner.controlMode = playerState;
		// States 1 and 2 silence the flame.
		if (owner.controlMode == 1
				|| owner.controlMode == 2)
			owner.stopFlameSound();
	}

	@Override
	public void a(org.anddev.andengine.d.b.c_2 engine, org.anddev.andengine.d.b.b_2 scene) {
		// Each update thrusts only in mode 0; any other mode plays the trouble sound.
		if (owner.controlMode == 0)
			owner.applyThrust();
		else
			owner.playEngineTroubleSound();
	}
}
