/*
 * Multiplies the transform's scale by sx and sy, leaving the scale centre as it was.
 */
package org.anddev.andengine.e.c.b.g;

/**
 * scale(sx[, sy]) of a transform attribute.
 */
public final class b {
	public static void a(final c transform, final float sx, final float sy) {
		transform.b(transform.d() * sx, transform.e() * sy);
	}
}
