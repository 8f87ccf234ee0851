package org.anddev.andengine.e.c;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Entry kept by the scene under its id. The sprite may be null, which makes c() false.
 */
public class d {

	private Body a;
	private org.anddev.andengine.d.e.c b;
	private String c;
	
	public d() {}
	
	public d(final org.anddev.andengine.d.e.c sprite, final Body body, final String id) {
		this.a = body;
		this.c = id;
		this.b = sprite;
	}
	
	public org.anddev.andengine.d.e.c a() {
		return b;
	}
	
	public void a(org.anddev.andengine.d.e.c sprite) {
		this.b = sprite;
	}
	
	public Body b() { return a; }
	
	public boolean c() {
		return b != null;
	}
	
	public Object d() {
		return c;
	}
	
}
