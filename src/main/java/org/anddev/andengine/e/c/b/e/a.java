/*
 * Adds one line child to shape per pair of neighbouring points, coloured from the first three
 * entries of color, with opacity as the alpha.
 */
package org.anddev.andengine.e.c.b.e;

import com.badlogic.gdx.math.Vector2;

/**
 * Stroke of an outline: one line per pair of neighbouring points, attached to the shape in its own
 * coordinates.
 */
public final class a {
	/**
	 * A closed outline also joins the last point to the first.
	 */
	public static void a(final Vector2[] points, final org.anddev.andengine.d.e.c shape, final float[] color,
			final float opacity, final float width, final boolean closed) {
		final int count = closed ? points.length + 1 : points.length;
		for (int i = 1; i < count; i++) {
			final Vector2 from = points[i - 1];
			final Vector2 to = points[i % points.length];
			final org.anddev.andengine.d.c.b line = new org.anddev.andengine.d.c.b(from.x, from.y, to.x, to.y, width);
			line.a(color[0], color[1], color[2], opacity);
			shape.d(line);
		}
	}
}
