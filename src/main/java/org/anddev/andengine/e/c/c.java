/*
 * Scene state built from a parsed SVG document. Entries of type d sit in a TreeMap keyed by id, so
 * q() visits them in sorted id order; shape objects are cached per id in a HashMap; four floats
 * hold a bounding box that b(x, y, w, h) widens; b_2 stores itself here as level settings. The
 * handler h calls a(boolean) with false at document start and true at document end. a(String)
 * reports whether a shape is cached, not whether an entry exists; b(String) looks up entries.
 */
package org.anddev.andengine.e.c;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.anddev.andengine.e.c.b.f.a;
import org.anddev.andengine.opengl.c.b.b;
import org.anddev.andengine.opengl.c.e_2;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class c extends org.anddev.andengine.d.a_2 {

	private b_2 levelSettings;
	private boolean loaded;
    private final TreeMap entries = new TreeMap();
    private final HashMap textures = new HashMap();
    private boolean primitivesOnly = false;
    private boolean strokePrimitives = false;
    private boolean fillPrimitives = false;
    private float[] fillColor = {1.0f, 0, 0};
    private float[] strokeColor = {0.6f, 0, 0};
    private float fillOpacity = 0.3f;
    private float strokeOpacity = 1f;
    private float strokeWidth = 1f;
    private float minX = Float.MAX_VALUE;
    private float minY = Float.MAX_VALUE;
    private float maxX = Float.MIN_VALUE;
    private float maxY = Float.MIN_VALUE;
    private l spritePool;
    public final e_2 c;
    public final BaseGameActivity b_4;
   	public org.anddev.andengine.e.b.a.d a;


    	/**
    	 * Returns the cached shape for id, creating it with the activity and id on first use;
    	 * either way the shape's a() runs again with the new segments, mesh and camera, so a
    	 * repeated id updates and returns the same object.
    	 */
    	public a a(String id, int segments, org.anddev.andengine.opengl.c.a.a.a_2 mesh) {
    		a mShape;
    		if(textures.containsKey(id)) {
    			mShape = (a) textures.get(id);
    		} else {
    			mShape = new a(b_4, id);
    			textures.put(id, mShape);
    		}
    		mShape.a(segments, mesh, this.c);
    		return mShape;
    	}

    	/**
    	 * Same caching as the mesh overload, but here the setup call takes the camera before the
    	 * texture.
    	 */
    	public a a(String id, int segments, b texture) {
    		a mShape;
    		if(textures.containsKey(id)) {
    			mShape = (a) textures.get(id);
    		} else {
    			mShape = new a(b_4, id);
    			textures.put(id, mShape);
    		}
    		mShape.a(segments, c, texture);
    		return mShape;
    	}

public c(final BaseGameActivity activity, final org.anddev.andengine.e.b.a.d mSource, final e_2 camera)
{
    super();
    this.a = mSource;
    this.c = camera;
    this.b_4 = activity;
    this.spritePool = new l(this);
}

/**
 * The entry is stored even when sprite is null, and put replaces any earlier entry with the same
 * id; d.c() is false for a null sprite, so q() skips such entries.
 */
public void a(final String id, final org.anddev.andengine.d.e.c sprite, final Body body) {
	// a sprite that already has a parent is not attached again
	if (sprite != null && !sprite.y()) {
		super.d(sprite);
	}

    this.entries.put(id, new d(sprite, body, id));
}


public void a(final org.anddev.andengine.d.e.c entity) {
    entity.P();
    entity.O();
}

public void a(org.anddev.andengine.d.f.d target) {
    final org.anddev.andengine.opengl.a.b canvas = org.anddev.andengine.opengl.a.b.a();
    canvas.b(target.k());
    canvas.b(target.t().i());
    this.c.b(target.t().h());
}

public void b(org.anddev.andengine.d.f.d target) {
    final org.anddev.andengine.opengl.a.b canvas = org.anddev.andengine.opengl.a.b.a();
    canvas.a(target.k());
    canvas.a(target.t().i());
    this.c.a(target.t().h());
}

public boolean c()
{
    return  this.primitivesOnly;
}

public boolean d()
{
    return this.fillPrimitives;
}

public boolean e()
{
    return this.strokePrimitives;
}

public float[] f()
{
    return this.fillColor;
}

public float[] g()
{
    return this.strokeColor;
}

/**
 * Replaces the shape source and clears all shapes, entries and bounds.
 * @param mSource
 */
public void a(final org.anddev.andengine.e.b.a.d mSource)
{
    // Only the bounds, shape cache, entries and source are reset; the level settings, the loaded
    // flag and the l instance keep their state.
    this.minX = Float.MAX_VALUE;
    this.minY = Float.MAX_VALUE;
    this.maxX = Float.MIN_VALUE;
    this.maxY = Float.MIN_VALUE;
    this.textures.clear();
    this.entries.clear();
    this.a = mSource;
}

protected void a(b_2 config) {
	levelSettings = config;
}

/**
 * Get fillOpacity
 * @return fillOpacity
 */
public float h()
{
    return this.fillOpacity;
}

/**
 * Get strokeOpacity
 * @return strokeOpacity
 */
public float i()
{
    return this.strokeOpacity;
}

/**
 * Get strokeWidth
 * @return strokeWidth
 */
public float j() {
    return this.strokeWidth;
}

public b_2 k() {
	return levelSettings;
}

/**
 * The entry's sprite must be an org.anddev.andengine.d.f.d for the cast; removal uses the entry's
 * id as the map key.
 */
public void a(d entry) {
	spritePool.recycleSprite((org.anddev.andengine.d.f.d) entry.a());
	b().remove(entry.d());
}

public void a(boolean loaded) {
    this.loaded = loaded;
}

public float l() {
	return maxX;
}

public float m() {
	return maxY;
}

public float n() {
	return minX;
}

public float o() {
	return minY;
}

public boolean a(String id) {
    return textures.containsKey(id);
}

public l p() {
	return spritePool;
}

public TreeMap b() {
	return entries;
}

public d b(String id) {
	return entries.containsKey(id) ? (d) entries.get(id) : null;
}

/**
 * The first call is detected by minX still being Float.MAX_VALUE, and w and h are kept as maxima.
 * Before any call, l() and m() return Float.MIN_VALUE, the smallest positive float, not a negative
 * one.
 */
public void b(float x, float y, float w, float h) {
    // Example: b(10, 20, 100, 50) then b(5, 30, 80, 60) leaves min (5, 20) and max (100, 60); w
    // and h are compared as coordinates and are not added to x and y.
    if(minX == Float.MAX_VALUE) {
        minX = x;
        minY = y;
        maxX = w;
        maxY = h;
    } else {
    	if(x < minX) minX = x;
    	if(y < minY) minY = y;
    	if(w > maxX) maxX = w;
    	if(h > maxY) maxY = h;
    }
}

public void q() {

	Iterator iterator = entries.entrySet().iterator();
	d entry;
	org.anddev.andengine.d.f.d sprite;
	while(iterator.hasNext()) {
        entry = (d) ((Map.Entry) iterator.next()).getValue();
		// Entries with no sprite, or with a sprite of another type, are skipped.
		if(entry.c() && entry.a() instanceof org.anddev.andengine.d.f.d) {
			sprite = (org.anddev.andengine.d.f.d) entry.a();
            // These calls resolve to the org.anddev.andengine.d.f.d overloads, not to the entity
            // overload a(org.anddev.andengine.d.e.c).
            a(sprite);
            b(sprite);
		}
	}
}

}
