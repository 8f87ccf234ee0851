/*
 * Attaches a sprite to a fixed pivot so that it can swing. A kinematic anchor body is placed at
 * the coordinates returned by S(), and a dynamic body carrying the sprite is joined to it by a
 * revolute joint at the anchor's center. create only delegates to createHinge and returns nothing,
 * so the bodies are reachable only through world and the swing body's user data.
 */
package com.cyrovik.farmbreakout.entity;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.anddev.andengine.e.b.a.a.a_2;

public class HingeBodyFactory {

	public static void create(org.anddev.andengine.d.e.c sprite, org.anddev.andengine.e.b.a.d world,
			CollisionListener listener) {
		createHinge(sprite, world, listener);
	}

	private static void createHinge(org.anddev.andengine.d.e.c sprite, org.anddev.andengine.e.b.a.d world,
			CollisionListener listener) {
		// create the fixture definition
		FixtureDef fixt = org.anddev.andengine.e.b.a.c.a(1, 1, 1);

		// create the kinematic anchor body at the sprite's center
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.KinematicBody;
		Body body = world.a(bodyDef);
		float[] coord = sprite.S();
		// Coordinates are divided by 32 before they become the body position, so (320, 160)
		// becomes (10, 5).
		Vector2 v = a_2.a(coord[0] / 32, coord[1] / 32);
		body.setTransform(v, 0);
		body.setInitialPosition(v);
		a_2.b(v);

		// create the dynamic body for the sprite
		Body swingBody = org.anddev.andengine.e.b.a.c.a(world, sprite, BodyType.DynamicBody, fixt);
		world.a(new org.anddev.andengine.e.b.a.a_2(sprite, swingBody));
		// Angular damping of 1 slows the swing body's spin over time instead of letting it rotate
		// freely.
		swingBody.setAngularDamping(1);

		// The swing body's user data is a solid PhysicsEntity on listener, so its contacts reach
		// the same listener.
		swingBody.setUserData(new PhysicsEntity(listener, true, swingBody));

		// join the two bodies with a revolute joint
		RevoluteJointDef rjd = new RevoluteJointDef();
		rjd.initialize(body, swingBody, body.getWorldCenter());
		world.a(rjd);
	}

}
