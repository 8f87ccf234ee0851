/*
 * Samples an arc of a rotated ellipse into a list of copied points.
 */
package org.anddev.andengine.e.c.b.a2;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

import org.anddev.andengine.g.h;

public final class b {
	/**
	 * Scratch vector that a(...) overwrites and returns on each call.
	 */
	private static final Vector2 a = new Vector2();
	
	// Point of an ellipse with radii rU/rV around p0, rotated by the given angle
	public static final Vector2 a(Vector2 p0, float rU, float rV, float angle, float r) {
		float amx = (float)Math.cos(angle);
		float amy = (float)Math.sin(angle);
		float theta = h.b(r);
		float eax = (float)Math.cos(theta) * rU;
		float eay = (float)Math.sin(theta) * rV;
		// Rotates the ellipse point (eax, eay) by angle, then moves it to p0.
		a.x = amx * eax + (-amy * eay) + p0.x;
		a.y = amy * eax + (amx * eay) + p0.y;
		return a;
	}
						
	public static final void a(List points, int resolution, Vector2 start, float rU, float rV, float rotAngle, float startAngle, float sweepAngle) {
		if(resolution != 0) {
			// Unlike the Bezier samplers, the step is not rounded: a sweep of 90 over resolution 4
			// gives 22.5.
			float elapsed = sweepAngle / (float)resolution;
			for(float i = 1.0F; i < (float)resolution; i++)
				points.add(a(start, rU, rV, rotAngle, startAngle + i * elapsed).cpy());
		}
		// The end of the sweep is always added exactly; the start point never is.
		points.add(a(start, rU, rV, rotAngle, startAngle + sweepAngle).cpy());
	}
}
