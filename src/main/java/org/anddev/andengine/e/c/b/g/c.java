/*
 * Plain holder for nine transform values that the rotate, scale and translate helpers in this
 * package read and update. Only rotate sets the rotation centre, through the package-private c,
 * and nothing here sets the scale centre. Composing and applying to a shape are handed to
 * org.anddev.andengine.e.c.b.a2.d.a.
 */
package org.anddev.andengine.e.c.b.g;

/**
 * Transform of a level element: translation, rotation in degrees about a centre, and scale about a
 * centre. A new one is the identity.
 */
public class c {
	private float translateX;
	private float translateY;
	private float rotation;
	private float rotationCenterX;
	private float rotationCenterY;
	/**
	 * The scale helper multiplies these values, so they start at 1; every other field starts at 0.
	 */
	private float scaleX = 1;
	private float scaleY = 1;
	private float scaleCenterX;
	private float scaleCenterY;

	public float a() {
		return this.translateX;
	}

	public float b() {
		return this.translateY;
	}

	public float c() {
		return this.rotation;
	}

	public float d() {
		return this.scaleX;
	}

	public float e() {
		return this.scaleY;
	}

	public float f() {
		return this.rotationCenterX;
	}

	public float g() {
		return this.rotationCenterY;
	}

	public float h() {
		return this.scaleCenterX;
	}

	public float i() {
		return this.scaleCenterY;
	}

	/**
	 * Sets the translation outright, while the translate helper adds to it.
	 */
	public void a(final float x, final float y) {
		this.translateX = x;
		this.translateY = y;
	}

	public void b(final float sx, final float sy) {
		this.scaleX = sx;
		this.scaleY = sy;
	}

	public void a(final float rotation) {
		this.rotation = rotation;
	}

	/**
	 * Package-private, so only the helpers in this package can move the rotation centre.
	 */
	void c(final float cx, final float cy) {
		this.rotationCenterX = cx;
		this.rotationCenterY = cy;
	}

	/**
	 * Composes this transform into the given one, which is changed; this one is not.
	 */
	public void a(final c node) {
		org.anddev.andengine.e.c.b.a2.d.a(this, node);
	}

	/**
	 * Applies this transform to the shape's position, rotation and scale. A null shape is left alone.
	 */
	public void a(final org.anddev.andengine.d.e.c shape) {
		if (shape != null) {
			org.anddev.andengine.e.c.b.a2.d.a(this, shape);
		}
	}
}
