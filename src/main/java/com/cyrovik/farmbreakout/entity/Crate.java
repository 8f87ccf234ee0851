/*
 * A crate is a PhysicsSprite fixed at 90 wide by 100 high with a box-shaped, not circular, body;
 * all contact, reset and recycle logic comes from PhysicsSprite.
 */
package com.cyrovik.farmbreakout.entity;

public class Crate extends PhysicsSprite implements org.anddev.andengine.d.f.b {
	
	private static final float CRATE_HEIGHT = 100;
	private static final float CRATE_WIDTH = 90;

	public Crate(float pX, float pY,
			org.anddev.andengine.opengl.c.e.e pTextureRegion,
			org.anddev.andengine.e.b.a.d pWorld,
			CollisionListener manager) {
		super(pX, pY, CRATE_WIDTH, CRATE_HEIGHT, pTextureRegion, pWorld, false, manager);
	}
}
