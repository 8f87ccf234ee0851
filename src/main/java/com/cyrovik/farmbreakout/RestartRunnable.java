/*
 * Resets a level in three steps: any attached weld goes to physicsWorld.a, the objects are reset,
 * and a weld is attached again for the current stageIndex.
 */
package com.cyrovik.farmbreakout;

/**
 * Queued by restartLevel to put the level's bodies and objects back at their start on the update
 * thread. The weld is made again afterwards: one made before the bodies went back would hold the
 * rider in the pose of the crash.
 */
class RestartRunnable implements Runnable {

	final LevelScene owner;

	RestartRunnable(LevelScene level) {
		owner = level;
	}

	@Override
	public void run() {
		if (owner.weldAttached) {
			owner.physicsWorld.a(owner.weldJoint);
			// Cleared at once, so a later restart does not pass the same joint to physicsWorld.a
			// again.
			owner.weldAttached = false;
		}
		owner.resetObjects();
		owner.attachWeldJoint(owner.stageIndex);
	}
}
