/*
 * Moves a sprite back and forth along a line set by its rotation, using a kinematic Box2D body.
 * The constructor builds the body and then runs computeVelocity, which derives a forward velocity,
 * a backward velocity and a bounding box from the sprite's position, rotation and amplitude. Each
 * call to a_ checks the sprite against that box and, when it is outside, flipVelocity swaps to the
 * other velocity, with phase recording which one is active. g_ restores phase 0 and forward motion
 * without recomputing the box.
 */
package com.cyrovik.farmbreakout.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.c.b.b_2;
import org.anddev.andengine.e.b.a.a_2;
import org.anddev.andengine.opengl.c.f_2;

public class DiagonalMover extends PhysicsEntity implements b_2 {

	protected Vector2 forwardVelocity, backwardVelocity;
	/**
	 * phase 0 means forwardVelocity is on the body and 1 means backwardVelocity; computeVelocity,
	 * flipVelocity and g_ all keep it in step with the velocity they set.
	 */
	private int phase;
	private float amplitude;
	protected float minX, maxX;
	protected float minY, maxY;
	private final float speed = 8;
	protected Body body;
	protected org.anddev.andengine.d.e.c sprite;
	protected org.anddev.andengine.e.b.a.d world;

	public DiagonalMover(org.anddev.andengine.d.e.c sprite, org.anddev.andengine.e.b.a.d world,
			CollisionListener listener) {
		super(listener, true);
		this.sprite = sprite;
		this.sprite.a(new float[] { 0.52156866f, 0.5176471f, 0.52156866f });
		if (this.sprite instanceof org.anddev.andengine.d.f.d) {
			org.anddev.andengine.d.f.d tsprite = (org.anddev.andengine.d.f.d) this.sprite;
			if (tsprite.t().h().g() == f_2.h) {
				org.anddev.andengine.opengl.c.e.c region = tsprite.t();
				region.a(Math.round(tsprite.g()));
				region.b(Math.round(tsprite.c()));
			}
		}
		this.world = world;
		// createBody must run first, because computeVelocity sets a velocity on body.
		createBody();
		computeVelocity();
	}

	private void createBody() {
		// create the fixture definition
		FixtureDef fixt = org.anddev.andengine.e.b.a.c.a(1, 1, 1);
		// create and position the physics sprite
		body = org.anddev.andengine.e.b.a.c.a(world, sprite, BodyType.KinematicBody, fixt);
		a_2 connector = new a_2(sprite, body);
		world.a(connector);
		// The body's user data is this entity, the PhysicsEntity whose onContact forwards to
		// listener.
		body.setUserData(this);
	}

	private void flipVelocity() {
		if (phase == 0) {
			body.setLinearVelocity(backwardVelocity);
			phase = 1;
		} else {
			body.setLinearVelocity(forwardVelocity);
			phase = 0;
		}
	}

	private boolean isWithinBounds() {
		float px = sprite.A();
		float py = sprite.B();
		if (px < minX)
			return false;
		if (py < minY)
			return false;
		if (px > maxX)
			return false;
		if (py > maxY)
			return false;
		return true;
	}

	@Override
	public void a_(float secondsElapsed) {
		if (!isWithinBounds()) {
			flipVelocity();
		}
	}

	protected void computeVelocity() {
		float rotation = sprite.C();
		// Adding 180 until the value is non-negative turns, for example, -200 into -20 and then
		// 160.
		while (rotation < 0)
			rotation += 180;
		double direction = org.anddev.andengine.g.h.b(rotation + 90);
		float vX = (float) (speed * Math.sin(direction));
		float vY = (float) (speed * Math.cos(direction));
		amplitude = ((org.anddev.andengine.d.e.a) sprite).c();
		// Worked example: with amplitude 100 and a direction where cos is 0.6 and sin is 0.8, the
		// box spans x to x + 60 and y - 80 to y + 80 around the sprite's current position.
		maxX = sprite.A() + Math.abs((float) (amplitude * Math.cos(direction)));
		minX = sprite.A();
		maxY = sprite.B() + Math.abs((float) (amplitude * Math.sin(direction)));
		minY = sprite.B() - Math.abs((float) (amplitude * Math.sin(direction)));
		// Whichever vector has a positive first component becomes backwardVelocity, so
		// forwardVelocity's first component is never positive.
		if (vY > 0) {
			backwardVelocity = new Vector2(vY, vX);
			forwardVelocity = backwardVelocity.cpy();
			forwardVelocity.mul(-1);
		} else {
			forwardVelocity = new Vector2(vY, vX);
			backwardVelocity = forwardVelocity.cpy();
			backwardVelocity.mul(-1);
		}
		body.setLinearVelocity(forwardVelocity);
		phase = 0;
	}

	public org.anddev.andengine.d.e.c getSprite() {
		return sprite;
	}

	@Override
	public Body getBody() {
		return body;
	}

	@Override
	public void g_() {
		// Only phase and velocity are reset; the bounds from computeVelocity stay as they were.
		phase = 0;
		body.setLinearVelocity(forwardVelocity);
	}

}
