/*
 * Helpers that apply transform matrices to points, sprites and nested transforms, plus hex color
 * parsing. The three-argument a(transform, coords) is the core: it applies transform.c(), d() and
 * e() about the origin, then adds a() and b(). The sprite and transform overloads build on it,
 * composing values by adding c() and multiplying d() and e().
 */
package org.anddev.andengine.e.c.b.a2;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.g.h;

public final class d {
	public static float a(String value) {
		// One hex channel mapped to 0..1: "ff" gives 1.0, "80" gives 128/255, about 0.502.
		return (float)Integer.parseInt(value, 16) / 255.0F;
	}	
	
	public static final void a(org.anddev.andengine.e.c.b.g.c transform, Vector2 point) {		
		// Goes through a float array and writes the result back, so point is changed in place.
		a(a(transform, a(point)), point);
	}
	
	public static final void a(org.anddev.andengine.e.c.b.g.c transform, org.anddev.andengine.d.e.c sprite) {
		float[] transformCoords = a(transform, new float[] { sprite.A(), sprite.B() });
		// Applies the combined rotation and scale about the sprite's own centers, offset by the
		// moved position, to find where the origin lands.
		float[] transformOrigin = h.a(transformCoords.clone(), transform.c() + sprite.C(), transformCoords[0] + sprite.D(), transformCoords[1] + sprite.E(), transform.d() * sprite.G(), transform.e() * sprite.H(), transformCoords[0] + sprite.I(), transformCoords[1] + sprite.J());
		// Places the sprite at p + (p - o), where p is the transformed position and o the
		// transformed origin.
		sprite.b(transformCoords[0] + (transformCoords[0] - transformOrigin[0]), transformCoords[1] + (transformCoords[1] - transformOrigin[1]));
		sprite.d(transform.d() * sprite.G(), transform.e() * sprite.H());
		sprite.m(transform.c() + sprite.C());
	}
	
	public static final void a(org.anddev.andengine.e.c.b.g.c transform, org.anddev.andengine.e.c.b.g.c nodeTransform) {
		float[] transformCoords = a(transform, new float[] { nodeTransform.a(), nodeTransform.b() });
		// Same composition as the sprite overload, with a nested transform's values standing in
		// for the sprite's.
		float[] transformOrigin = h.a(transformCoords.clone(), transform.c() + nodeTransform.c(), transformCoords[0] + nodeTransform.f(), transformCoords[1] + nodeTransform.g(), transform.d() * nodeTransform.d(), transform.e() * nodeTransform.e(), transformCoords[0] + nodeTransform.h(), transformCoords[1] + nodeTransform.i());
		nodeTransform.a(transformCoords[0] + (transformCoords[0] - transformOrigin[0]), transformCoords[1] + (transformCoords[1] - transformOrigin[1]));
		nodeTransform.b(transform.d() * nodeTransform.d(), transform.e() * nodeTransform.e());
		nodeTransform.a(transform.c() + nodeTransform.c());
	}
		
	public static final void a(float[] source, Vector2 target) {
		target.x = source[0];
		target.y = source[1];
	}
	
	public static final float[] a(Vector2 value) {
		return new float[] { value.x, value.y };
	}
	
	public static final float[] a(org.anddev.andengine.e.c.b.g.c transform, float[] coords) {
        // Zero centers here, then the a() and b() offsets are added after.
        float[] transformedCoords = h.a(coords, transform.c(), 0.0F, 0.0F, transform.d(), transform.e(), 0.0F, 0.0F);
        transformedCoords[0] += transform.a();
        transformedCoords[1] += transform.b();
        return transformedCoords;
	}
}
