/*
 * Samples a quadratic Bezier curve into a list of copied points.
 */
package org.anddev.andengine.e.c.b.a2;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

public final class c {
	/**
	 * Scratch vector that a(p0, p1, p2, r) overwrites and returns on each call.
	 */
	private static final Vector2 a = new Vector2();
	
	// Point of a quadratic Bezier curve at parameter r, written into the shared vector
	public static final Vector2 a(Vector2 p0, Vector2 p1, Vector2 p2, float r) {
		float ir = 1.0F - r;
		a.x = ir * ir * p0.x + 2.0F * ir * r * p1.x + r * r * p2.x;
		a.y = ir * ir * p0.y + 2.0F * ir * r * p1.y + r * r * p2.y;
		return a;
	}
						
	public static final void a(List points, int resolution, Vector2 p0, Vector2 p1, Vector2 p2) {
		if(resolution != 0) {
			// Same thousandth rounding as the cubic sampler: resolution 4 gives 0.25.
			float step = (float)Math.round(1000.0F / (float)resolution) / 1000.0F;
			for(float r = 1.0F; r < (float)resolution; r++)
				points.add(a(p0, p1, p2, r * step).cpy());
		}
		// Exact endpoint appended last; p0 is not added.
		points.add(p2.cpy());
	}
}
