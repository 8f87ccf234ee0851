// Stand-in for libgdx's Vector2 of the Box2D 2.1 era: a mutable 2D vector whose set, add, sub and mul change it and return it.
package com.badlogic.gdx.math;

public class Vector2 {
	public float x;
	public float y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2(Vector2 v) {
		this(v.x, v.y);
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 set(Vector2 v) {
		return set(v.x, v.y);
	}

	public Vector2 cpy() {
		return new Vector2(this);
	}

	public Vector2 add(Vector2 v) {
		return set(x + v.x, y + v.y);
	}

	public Vector2 sub(Vector2 v) {
		return set(x - v.x, y - v.y);
	}

	public Vector2 mul(float s) {
		return set(x * s, y * s);
	}

	public float len() {
		return (float) Math.sqrt(x * x + y * y);
	}
}
