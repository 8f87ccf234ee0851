// Stand-in for libgdx Box2D's Joint: a JBox2D joint; a line joint also has its hidden slider body and the body hung on it.
package com.badlogic.gdx.physics.box2d;

/**
 * None of libgdx Joint's getters for bodies, anchors, reaction forces or user data exist here.
 */
public class Joint {
	final org.jbox2d.dynamics.joints.Joint j;
	final Body slider;
	final Body handle;

	Joint(org.jbox2d.dynamics.joints.Joint j, Body slider, Body handle) {
		this.j = j;
		this.slider = slider;
		this.handle = handle;
		j.setUserData(this);
	}
}
