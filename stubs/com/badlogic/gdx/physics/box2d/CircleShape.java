// Stand-in for libgdx Box2D's CircleShape over JBox2D's.
package com.badlogic.gdx.physics.box2d;

public class CircleShape extends Shape {
	public CircleShape() {
		j = new org.jbox2d.collision.shapes.CircleShape();
	}

	public void setRadius(float radius) {
		j.setRadius(radius);
	}
}
