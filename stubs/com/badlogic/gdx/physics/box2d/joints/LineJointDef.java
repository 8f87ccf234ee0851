// Stand-in for libgdx Box2D 2.1's LineJointDef, which JBox2D lacks: a JBox2D PrismaticJointDef underneath (World.createJoint adds a slider so bodyB still turns).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.joints.PrismaticJointDef;

public class LineJointDef extends JointDef {
	public boolean enableLimit;
	public float lowerTranslation;
	public float upperTranslation;
	public boolean enableMotor;
	public float maxMotorForce;
	public float motorSpeed;

	public void initialize(Body bodyA, Body bodyB, Vector2 anchor, Vector2 axis) {
		PrismaticJointDef d = new PrismaticJointDef();
		d.initialize(jbox(bodyA), jbox(bodyB), new Vec2(anchor.x, anchor.y), new Vec2(axis.x, axis.y));
		j = d;
	}
}
