/*
 * Samples a cubic Bezier curve into a list of copied points.
 */
package org.anddev.andengine.e.c.b.a2;

import com.badlogic.gdx.math.Vector2;

import java.util.List;

public final class a {
    /**
     * Scratch vector that every call to a(p0..p3, r) overwrites and returns, so callers must copy
     * it.
     */
    private static final Vector2 a = new Vector2();

    // Point of a cubic Bezier curve at parameter r, written into the shared vector
    public static final Vector2 a(Vector2 p0, Vector2 p1, Vector2 p2, Vector2 p3, float r) {
        float ir = 1.0F - r;
        a.x = ir * ir * ir * p0.x + 3.0F * ir * ir * r * p1.x + 3.0F * ir * r * r * p2.x + r * r * r * p3.x;
        a.y = ir * ir * ir * p0.y + 3.0F * ir * ir * r * p1.y + 3.0F * ir * r * r * p2.y + r * r * r * p3.y;
        return a;
    }

    public static final void a(List points, int resolution, Vector2 p0, Vector2 p1, Vector2 p2, Vector2 p3) {
        if(resolution != 0) {
            // The step is rounded to thousandths: resolution 3 gives round(333.33) = 333, so
            // 0.333.
            float elapsed = (float)Math.round(1000.0F / (float)resolution) / 1000.0F;
            // Adds resolution - 1 inner points; p0 is never added, and the exact p3 is appended
            // after the loop, so resolution 0 adds only p3.
            for(float i = 1.0F; i < (float)resolution; i ++)
                points.add(a(p0, p1, p2, p3, i * elapsed).cpy());
        }
        points.add(p3.cpy());
    }
}
