// Stand-in for libgdx Box2D's BodyDef: type, position and angle of a body to create.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
	// Same order as JBox2D's BodyType, so ordinals map across.
	public enum BodyType {
		StaticBody, KinematicBody, DynamicBody
	}

	public BodyType type = BodyType.StaticBody;
	public final Vector2 position = new Vector2();
	public float angle;
}
