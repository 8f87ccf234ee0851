/*
 * Stores each player state in flameState and stops the flame sound for states 1 and 2. Each onDraw
 * applies thrust in state 0 and plays the engine-trouble sound otherwise.
 */
package com.cyrovik.farmbreakout;

class PhaseListener implements PlayerListener {

	final LevelScene owner;
	
	PhaseListener(LevelScene level) {
		owner = level;
	}

	@Override
	public void onStateChanged(int playerState) {
		owner.flameState = playerState;
		if (owner.flameState == 1
				|| owner.flameState == 2)
			owner.stopFlameSound();
	}

	@Override
	public void onDraw(org.anddev.andengine.d.b.c_2 engine, org.anddev.andengine.d.b.b_2 scene) {
		if (owner.flameState == 0)
			owner.applyThrust();
		else
			owner.playEngineTroubleSound();
	}
}
