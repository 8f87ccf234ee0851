/*
 * Adds x and y to the transform's translation, leaving rotation and scale as they are.
 */
package org.anddev.andengine.e.c.b.g;

/**
 * translate(x[, y]) of a transform attribute.
 */
public final class d {
	public static void a(final c transform, final float x, final float y) {
		transform.a(transform.a() + x, transform.b() + y);
	}
}
