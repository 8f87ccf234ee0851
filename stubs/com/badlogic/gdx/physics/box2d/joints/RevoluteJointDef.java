// Stand-in for libgdx Box2D's RevoluteJointDef over JBox2D's.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import org.jbox2d.common.Vec2;

/**
 * Unlike libgdx's RevoluteJointDef, this stub has no motor or limit fields.
 */
public class RevoluteJointDef extends JointDef {
	public void initialize(Body bodyA, Body bodyB, Vector2 anchor) {
		org.jbox2d.dynamics.joints.RevoluteJointDef d = new org.jbox2d.dynamics.joints.RevoluteJointDef();
		d.initialize(jbox(bodyA), jbox(bodyB), new Vec2(anchor.x, anchor.y));
		j = d;
	}
}
