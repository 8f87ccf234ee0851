/*
 * Drives a kinematic obstacle through a three-state loop along x: walking left (state 2),
 * wandering and pausing near leftLimit (state 1), and a one-step charge to the right (state 0).
 * The constructor records startX and width, derives leftLimit, passes itself to sprite.a and
 * builds a polygon body already moving left at patrolSpeed. a_ reads currentX from the sprite on
 * each call and advances the state. g_ puts the walker back into state 2 moving left.
 */
package com.cyrovik.farmbreakout.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.c.b.b_2;
import org.anddev.andengine.e.b.a.a_2;

public class PatrolWalker extends PhysicsEntity implements b_2 {

	// leftLimit is at (startX - width * 0.64f)
	private org.anddev.andengine.e.b.a.d world;
	private Body body;
	private org.anddev.andengine.d.e.c sprite;
	private final float startX;
	private final float width;
	private final float leftLimit;
	private float currentX;
	/**
	 * Starting at 2 matches the leftward velocity that createBody sets.
	 */
	private int state = 2;
	private final float chargeSpeed = 60f;
	private final float patrolSpeed = 7;
	private final float walkSpeed = 7;
	private final float wanderRange = 10f;
	private float stateTimer = 0f;
	private float pauseDuration = 3f;

	public PatrolWalker(org.anddev.andengine.d.e.c sprite, org.anddev.andengine.e.b.a.d world, CollisionListener listener) {
		super(listener, true);
		this.sprite = sprite;
		this.startX = sprite.A();
		this.width = sprite.g();
		// Worked example: with startX 100 and width 50, leftLimit is 100 - 32 = 68.
		this.leftLimit = startX - 0.64f * width;
		this.sprite.a(new float[] { 0.52156866f, 0.5176471f, 0.52156866f });
		this.sprite.e(true);
		this.sprite.a(this);
		this.world = world;
		createBody();
	}

	private void createBody() {
		// create the fixture definition
		FixtureDef fixt = org.anddev.andengine.e.b.a.c.a(1, 1, 1);

		// polygon outline, scaled to the sprite size
		float scaleX = sprite.g() / 32f;
		// The outline points lie within about ±0.5, so multiplying by scaleX and scaleY (sizes
		// divided by 32) stretches the same shape to the sprite.
		float scaleY = ((org.anddev.andengine.d.e.a) (sprite)).c() / 32f;
		List<Vector2> outline = new ArrayList<Vector2>();
		outline.add(new Vector2(scaleX * -.50061f, scaleY * -.40625f));
		outline.add(new Vector2(scaleX * .47145f, scaleY * -.45312f));
		outline.add(new Vector2(scaleX * .49575f, scaleY * .03125f));
		outline.add(new Vector2(scaleX * .37910f, scaleY * .53125f));
		outline.add(new Vector2(scaleX * .13609f, scaleY * .21875f));
		outline.add(new Vector2(scaleX * -.50061f, scaleY * .25000f));
		org.anddev.andengine.e.b.a.a.a.a triangulator = new org.anddev.andengine.e.b.a.a.a.a();
		// The list returned by triangulator, not the raw outline, is what shapes the body below.
		List<Vector2> pointlist = triangulator.a(outline);

		// create the obstacle body
		body = org.anddev.andengine.e.b.a.c.a(world, sprite, pointlist, BodyType.KinematicBody, fixt);
		a_2 connector = new a_2(sprite, body, true, true);
		world.a(connector);
		body.setUserData(this);
		body.setLinearVelocity(-patrolSpeed, 0);
	}

	@Override
	public void a_(float secondsElapsed) {
		currentX = sprite.A();

		if (state == 2) {
			if (currentX <= leftLimit) {
				state = 1;
			} else if (currentX > leftLimit + 0.90f * (startX - leftLimit)) {
				body.setLinearVelocity(-walkSpeed, 0);
			}
		} else if (state == 0) {
			// State 0 lasts a single call: it sets the charge velocity of 60 to the right and
			// returns to state 2 at once.
			body.setLinearVelocity(chargeSpeed, 0);
			state = 2;
		} else if (state == 1) {
			stateTimer += secondsElapsed;
			// stateTimer adds up secondsElapsed until pauseDuration (3) is reached; it is zeroed
			// on leaving, so each pause starts from zero.
			if (stateTimer >= pauseDuration) {
				state = 0;
				stateTimer = 0;
			} else {
				// random movement
				if (currentX > leftLimit && currentX < (leftLimit + wanderRange)) {
					// Inside the band from leftLimit to leftLimit + wanderRange, the velocity is
					// goLeft times walkSpeed. The branches below push the walker back into the
					// band from either side. At exactly either edge no branch applies and the
					// velocity is left unchanged.
					int goLeft = org.anddev.andengine.g.h.a();
					body.setLinearVelocity(walkSpeed * goLeft, 0f);
				} else if (currentX < leftLimit) {
					body.setLinearVelocity(walkSpeed, 0);
				} else if (currentX > (leftLimit + wanderRange)) {
					body.setLinearVelocity(-walkSpeed, 0);
				}

			}

		}
	}

	@Override
	public Body getBody() {
		return body;
	}

	@Override
	public void g_() {
		state = 2;
		body.setLinearVelocity(-patrolSpeed, 0);
	}
}
