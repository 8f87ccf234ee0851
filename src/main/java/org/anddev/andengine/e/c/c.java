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

	private b_2 N;
	private boolean O;
    private final TreeMap d = new TreeMap();
    private final HashMap e = new HashMap();
    private boolean f = false;
    private boolean g = false;
    private boolean h = false;
    private float[] i = {1.0f, 0, 0};
    private float[] j = {0.6f, 0, 0};
    private float k = 0.3f;
    private float l = 1f;
    private float I = 1f;
    private float J = Float.MAX_VALUE;
    private float K = Float.MAX_VALUE;
    private float L = Float.MIN_VALUE;
    private float M = Float.MIN_VALUE;
    private l P;
    public final e_2 c;
    public final BaseGameActivity b_4;
   	public org.anddev.andengine.e.b.a.d a;


    	/**
    	 * Both overloads share this cache keyed by id. An existing shape is reconfigured, not
    	 * replaced.
    	 */
    	public a a(String id, int segments, org.anddev.andengine.opengl.c.a.a.a_2 mesh) {
    		a mShape;
    		if(e.containsKey(id)) {
    			mShape = (a) e.get(id);
    		} else {
    			mShape = new a(b_4, id);
    			e.put(id, mShape);
    		}
    		mShape.a(segments, mesh, this.c);
    		return mShape;
    	}

    	public a a(String id, int segments, b texture) {
    		a mShape;
    		if(e.containsKey(id)) {
    			mShape = (a) e.get(id);
    		} else {
    			mShape = new a(b_4, id);
    			e.put(id, mShape);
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
    this.P = new l(this);
}

/**
 * Entries are sorted by id. Reusing an id replaces the entry, but the old sprite stays attached. A
 * null sprite gives an entry whose c() is false.
 */
public void a(final String id, final org.anddev.andengine.d.e.c sprite, final Body body) {
	// a sprite that already has a parent is not attached again
	if (sprite != null && !sprite.y()) {
		super.d(sprite);
	}

    this.d.put(id, new d(sprite, body, id));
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
    return  this.f;
}

public boolean d()
{
    return this.h;
}

public boolean e()
{
    return this.g;
}

public float[] f()
{
    return this.i;
}

public float[] g()
{
    return this.j;
}

/**
 * Replaces the shape source and clears all shapes, entries and bounds.
 * @param mSource
 */
public void a(final org.anddev.andengine.e.b.a.d mSource)
{
    // These sentinels let the next b(x, y, w, h) call take its values outright.
    this.J = Float.MAX_VALUE;
    this.K = Float.MAX_VALUE;
    this.L = Float.MIN_VALUE;
    this.M = Float.MIN_VALUE;
    this.e.clear();
    this.d.clear();
    this.a = mSource;
}

protected void a(b_2 config) {
	N = config;
}

/**
 * Get strokeWidth
 * @return strokeWidth
 */
public float h()
{
    return this.k;
}

/**
 * Get scale
 * @return scale
 */
public float i()
{
    return this.l;
}

/**
 * Get zoom
 * @return zoom
 */
public float j() {
    return this.I;
}

public b_2 k() {
	return N;
}

/**
 * The entry's sprite must be a d.f.d or the cast throws. The entry is then removed under its id.
 */
public void a(d entry) {
	P.recycleSprite((org.anddev.andengine.d.f.d) entry.a());
	b().remove(entry.d());
}

/**
 * h sets this to false at document start and to true at document end.
 */
public void a(boolean loaded) {
    this.O = loaded;
}

public float l() {
	return L;
}

public float m() {
	return M;
}

public float n() {
	return J;
}

public float o() {
	return K;
}

public boolean a(String id) {
    return e.containsKey(id);
}

public l p() {
	return P;
}

/**
 * Returns the live map, so changes to it affect the scene.
 */
public TreeMap b() {
	return d;
}

/**
 * Returns null for an unknown id.
 */
public d b(String id) {
	return d.containsKey(id) ? (d) d.get(id) : null;
}

/**
 * The first call is detected by J still being Float.MAX_VALUE, and w and h are kept as maxima.
 * Before any call, l() and m() return Float.MIN_VALUE, the smallest positive float, not a negative
 * one.
 */
public void b(float x, float y, float w, float h) {
    if(J == Float.MAX_VALUE) {
        J = x;
        K = y;
        L = w;
        M = h;
    } else {
    	if(x < J) J = x;
    	if(y < K) K = y;
    	if(w > L) L = w;
    	if(h > M) M = h;
    }
}

/**
 * Walks entries in id order. Only entries holding a d.f.d sprite get a() and then b().
 */
public void q() {

	Map.Entry _this;
	Iterator thisItr = d.entrySet().iterator();
	d entry;
	org.anddev.andengine.d.f.d sprite;
	while(thisItr.hasNext()) {
        _this = (Map.Entry) thisItr.next();
        entry = (d) _this.getValue();
		if(entry.c() && entry.a() instanceof org.anddev.andengine.d.f.d) {
			sprite = (org.anddev.andengine.d.f.d) entry.a();
            a(sprite);
            b(sprite);
		}
	}
}

}
