/*
 * Runnable that passes a Box2D joint to physicsWorld.a. When the joint is the scene's weldJoint
 * and weldAttached is set, it also clears weldAttached. A null joint is ignored.
 */
package com.cyrovik.farmbreakout;

import com.badlogic.gdx.physics.box2d.Joint;

class JointDestroyRunnable implements Runnable {
	
	final LevelScene owner;
	private final Joint joint;
	
	JointDestroyRunnable(LevelScene level, Joint joint) {
		owner = level;
		this.joint = joint;
	}

	@Override
	public void run() {
		if (joint != null) {
			if (joint.equals(owner.weldJoint) && owner.weldAttached) {
				owner.physicsWorld.a(joint);
				owner.weldAttached = false;
			} else {
				owner.physicsWorld.a(joint);
			}
		}
	}

}
