/*
 * Adds angle to the transform's rotation and replaces its rotation centre with (cx, cy).
 */
package org.anddev.andengine.e.c.b.g;

/**
 * rotate(angle[, cx, cy]) of a transform attribute.
 */
public final class a {
	public static void a(final c transform, final float angle, final float cx, final float cy) {
		transform.a(transform.c() + angle);
		transform.c(cx, cy);
	}
}
