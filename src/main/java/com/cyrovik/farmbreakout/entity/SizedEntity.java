/*
 * A physics sprite fixed at 120 by 120 whose g_ rebuilds its body: destroyBody hands the old one
 * to world before updateBounds and createBody make the new one.
 */
package com.cyrovik.farmbreakout.entity;

public class SizedEntity extends PhysicsSprite implements org.anddev.andengine.d.f.b {

	public SizedEntity(float x, float y,
			org.anddev.andengine.opengl.c.e.e textureRegion, org.anddev.andengine.e.b.a.d world, CollisionListener l) {
		super(x, y, 120f, 120f, textureRegion, world, true, l);
	}

	private void destroyBody() {
		world.b(world.b().a(this));
		world.a(body);
	}

	@Override
	protected void updateBounds() {
		super.updateBounds();
	}

	@Override
	public void g_() {
		super.g_();
		destroyBody();
		updateBounds();
		createBody();
	}
}
