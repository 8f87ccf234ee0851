/*
 * A stone sprite owned by a StoneGround, sharing that owner's world, texture region and listener.
 * It carries a dynamic body that starts with velocity (0, 10). Once its y passes resetY, it
 * returns to its start point with a new size and a fresh body.
 */
package com.cyrovik.farmbreakout.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.c.b.b_2;
import org.anddev.andengine.e.b.a.a_2;

class FallingStone extends org.anddev.andengine.d.f.d implements Collidable, b_2 {

	final StoneGround owner;

	private Body body;
	
	private float resetY;
	
	private float startX;
	private float startY;

	public FallingStone(StoneGround pOwner, float pX, float pY,
			float pWidth, float pHeight, float pResetY) {
		super(pX, pY, pWidth, pHeight, pOwner.groundRegion);
		owner = pOwner;
		i = pWidth;
		j = pHeight;
		
		resetY = pResetY;
		startX = pX;
		startY = pY;
		
		final org.anddev.andengine.opengl.c.e.c sprite = t();		
		sprite.a(Math.round(g()));
		sprite.b(Math.round(c()));
		
		createBody();
	}
	
	private void createBody() {
		final FixtureDef fixtureDef = org.anddev.andengine.e.b.a.c.a(1f, 0.4f, 1.0f);

		// Each call replaces the body field; g_ passes the old body to owner.world before calling
		// this.
		body = org.anddev.andengine.e.b.a.c.a(owner.world, this, BodyType.DynamicBody, fixtureDef);
		owner.world.a(new a_2(this, body));
		
		body.setLinearVelocity(0, 10);
		body.setAngularVelocity(org.anddev.andengine.g.h.a(-3, 3));
		
		body.setUserData(this);
	}

	@Override
	protected void a(float pSecondsSinceLastFrame) {
		
		// Respawn the stone once it has fallen past the reset line
		if(B() > resetY) {
			// The check runs before the superclass update, so the reset happens in the same frame
			// that the stone crosses resetY.
			g_();
		}
		
		super.a(pSecondsSinceLastFrame);
	}

	@Override
	public boolean onContact(Collidable pOther) {
		owner.listener.onContact(this, pOther);
		// Always returns true. Every contact, ball or not, is forwarded to the owner's
		// CollisionListener.
		return true;
	}

	@Override
	public boolean isSolid() {
		return true;
	}

	@Override
	public Body getBody() {
		return body;
	}

	@Override
	public boolean isDead() {
		return false;
	}

	@Override
	public boolean isBall() {
		return false;
	}
	
	@Override
	public boolean isHazard() {
		return false;
	}

	@Override
	public void g_() {
		// These world calls use the current body, so they must come before createBody, which
		// overwrites that field.
		owner.world.b(owner.world.b().a(this));
		owner.world.a(body);
		
		b(startX, startY);

		// Each respawn takes a new width and height from h.a(50, 150), and c is given half of
		// each.
		float width = org.anddev.andengine.g.h.a(50, 150);
		float height = org.anddev.andengine.g.h.a(50, 150);
		
		h(width, height);
		c(width * 0.5f, height * 0.5f);
		
		final org.anddev.andengine.opengl.c.e.c sprite = t();		
		sprite.a(Math.round(g()));
		sprite.b(Math.round(c()));
		
		createBody();
	}

}
