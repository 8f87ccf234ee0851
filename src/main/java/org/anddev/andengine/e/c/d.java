/*
 * Record tying an id to an optional sprite and a Box2D Body; c() reports whether a sprite is set,
 * and d() returns the id typed as Object, which c uses as the map key on removal.
 */
package org.anddev.andengine.e.c;

import com.badlogic.gdx.physics.box2d.Body;

public class d {

	private Body body;
	private org.anddev.andengine.d.e.c sprite;
	private String id;
	
	public d() {}
	
	public d(final org.anddev.andengine.d.e.c sprite, final Body body, final String id) {
		this.body = body;
		this.id = id;
		this.sprite = sprite;
	}
	
	public org.anddev.andengine.d.e.c a() {
		return sprite;
	}
	
	public void a(org.anddev.andengine.d.e.c sprite) {
		this.sprite = sprite;
	}
	
	public Body b() { return body; }
	
	public boolean c() {
		return sprite != null;
	}
	
	public Object d() {
		return id;
	}
	
}
