package com.cyrovik.farmbreakout.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.cyrovik.farmbreakout.PersistentSprite;

import java.util.LinkedList;
import java.util.List;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.e.b.a.a_2;

/**
 * An immobile platform whose body is built from a polygon shape
 */
public class StaticPlatform extends PhysicsEntity implements Recyclable {

	/*******************************************************************
	 * Class Fields
	 ******************************************************************/

	/**
	 * The current world used to create a physics body when needed
	 */
	private org.anddev.andengine.e.b.a.d world;

	/**
	 * The sprite that this physics object manages
	 */
	private PersistentSprite sprite;
	
	/**
	 * The shape points, used for instantiating a physics body with the
	 * correct shape
	 */
	private LinkedList shapePoints;

	/**
	 * The Box2D body associated with this object
	 */
	private Body body;
	
	/*******************************************************************
	 * Subclass Constructor
	 ******************************************************************/

	@SuppressWarnings("unchecked")
	public StaticPlatform(float pX, float pY, float pWidth, float pHeight,
			org.anddev.andengine.opengl.c.e.c pTextureRegion,
			LinkedList pShapePoints, org.anddev.andengine.e.b.a.d pWorld,
			c_2 pLayer, CollisionListener manager) {
		super(manager, true);
		
		// The sprite must exist before createBody, which builds the body around it.
		sprite = new PersistentSprite(pX, pY, pWidth, pHeight, pTextureRegion);
		pLayer.b(sprite, 0);

		world = pWorld;
		shapePoints = pShapePoints;
		
		// shapePoints and world are assigned above because createBody reads both fields.
		createBody();
		sprite.e(false);
	}

	/*******************************************************************
	 * Protected Methods
	 ******************************************************************/

	/**
	 * Create the platform's Box2D body and associate it with the
	 * cached sprite.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void createBody() {
		final FixtureDef fixtureDef = org.anddev.andengine.e.b.a.c.a(1f, 0.1f, 0.6f);

		final org.anddev.andengine.e.b.a.a.a.a triangulator = new org.anddev.andengine.e.b.a.a.a.a();
		
		// Box2D polygon fixtures must be convex. Splitting the outline into triangles first lets a
		// concave outline be used.
		final List triangulatedPoints = triangulator.a(shapePoints);
		
		// A static body is never moved by the simulation, so the platform stays where it is
		// placed.
		body = org.anddev.andengine.e.b.a.c.a(world, sprite, triangulatedPoints, BodyType.StaticBody, fixtureDef);
				
		world.a(new a_2(sprite, body, true, true));
	
		// The user data is this platform rather than the sprite, so contacts reach the
		// PhysicsEntity methods.
		body.setUserData(this);
	}
	
	/**
	 * Activates the cached sprite, enabling drawing and other behavior
	 */
	private void activate() {
		sprite.f(true);
		sprite.h(false);
	}

	/*******************************************************************
	 * Getter & Setter
	 ******************************************************************/
	/**
	 * Get the cached sprite associated with this object.
	 * @return The cached sprite associated with this object
	 */
	public PersistentSprite getSprite() {
		return sprite;
	}

	/**
	 * Used to reposition the platform and recreate its body.
	 * @param pX The x-position to place the platform at
	 * @param pY The y-position to place the platform at
	 * @param pWorld The world to associate the current body with
	 */
	public void reposition(float pX, float pY, org.anddev.andengine.e.b.a.d pWorld) {
		// world is replaced first because createBody builds the new body in the world this field
		// holds.
		world = pWorld;
		// The sprite is moved before createBody so the body is rebuilt at the new position.
		sprite.b(pX, pY);
		createBody();
		activate();
	}
	
	@Override
	public Body getBody() {
		return body;
	}

	/*******************************************************************
	 * Interface Implementations
	 ******************************************************************/

	@Override
	public void recycle() {
		world.b(world.b().a(sprite));
		sprite.f(false);
		sprite.h(true);
	}


}
