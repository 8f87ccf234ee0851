// Stand-in for libgdx Box2D's JointDef: the subclasses' initialize fills in the JBox2D definition.
package com.badlogic.gdx.physics.box2d;

public abstract class JointDef {
	public boolean collideConnected;
	protected org.jbox2d.dynamics.joints.JointDef j;

	protected static org.jbox2d.dynamics.Body jbox(Body body) {
		return body.b;
	}
}
