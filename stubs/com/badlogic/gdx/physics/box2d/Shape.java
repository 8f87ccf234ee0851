// Stand-in for libgdx Box2D's Shape: holds the JBox2D shape that fixtures copy.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	org.jbox2d.collision.shapes.Shape j;

	// JBox2D shapes are plain Java objects: nothing to free.
	public void dispose() {
	}
}
