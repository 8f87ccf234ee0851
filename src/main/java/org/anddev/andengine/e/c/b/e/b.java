/*
 * The base class gets the box around the three corners, moved by (x, y), and corners keeps each
 * coordinate minus that box's minimum on its axis.
 */
package org.anddev.andengine.e.c.b.e;

/**
 * A filled triangle of a closed outline, drawn as a child of the outline's shape. It takes the box
 * around its three corners; the corners are kept relative to that box.
 */
public class b extends org.anddev.andengine.d.c.d {
	private final float[] corners;

	/**
	 * coords holds x0, y0, x1, y1, x2, y2, relative to (x, y); it is copied.
	 */
	public b(final float x, final float y, final float[] coords) {
		// Coords 10,20, 30,5, 0,40 at (100, 100) give a box at (100, 105) that is 30 by 35.
		super(x + min(coords, 0), y + min(coords, 1), max(coords, 0) - min(coords, 0), max(coords, 1) - min(coords, 1));
		this.corners = new float[6];
		for (int i = 0; i < 6; i++) {
			// i % 2 picks the axis, with x at even entries and y at odd ones, so the example's
			// corners become 10,15, 30,0, 0,35.
			this.corners[i] = coords[i] - min(coords, i % 2);
		}
	}

	/**
	 * Axis 0 reads entries 0, 2 and 4; axis 1 reads 1, 3 and 5.
	 */
	private static float min(final float[] coords, final int axis) {
		return Math.min(coords[axis], Math.min(coords[axis + 2], coords[axis + 4]));
	}

	private static float max(final float[] coords, final int axis) {
		return Math.max(coords[axis], Math.max(coords[axis + 2], coords[axis + 4]));
	}
}
