// Stand-in for libgdx Box2D's FixtureDef: shape and material of a fixture to create.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	public Shape shape;
	public float friction = 0.2f;
	public float restitution;
	public float density;
	public boolean isSensor;
	public final Filter filter = new Filter();
}
