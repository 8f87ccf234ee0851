// Stand-in for libgdx Box2D 2.1's PolygonShape over JBox2D; setAsEdge makes it a JBox2D EdgeShape.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.collision.shapes.EdgeShape;
import org.jbox2d.common.Vec2;

public class PolygonShape extends Shape {
	private final org.jbox2d.collision.shapes.PolygonShape p = new org.jbox2d.collision.shapes.PolygonShape();

	public PolygonShape() {
		j = p;
	}

	public void set(Vector2[] vertices) {
		Vec2[] v = new Vec2[vertices.length];
		for (int i = 0; i < v.length; i++) {
			v[i] = World.v(vertices[i]);
		}
		p.set(v, v.length);
		j = p;
	}

	public void setAsBox(float hx, float hy) {
		p.setAsBox(hx, hy);
		j = p;
	}

	public void setAsEdge(Vector2 v1, Vector2 v2) {
		EdgeShape e = new EdgeShape();
		e.set(World.v(v1), World.v(v2));
		j = e;
	}
}
