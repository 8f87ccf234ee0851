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
 * A dynamic platform that plays a sound when contacted by the ball and can
 * only be triggered again after a delay
 */
public class DroppingPlatform extends PhysicsEntity implements Recyclable {
		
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
	 * Passed to the re-enable timer. It is read only when that timer is first created.
	 */
	private float dropDelay;
	
	private org.anddev.andengine.a.b.a dropSound;
	
	/**
	 * Created on the first trigger and reused for every later one.
	 */
	private org.anddev.andengine.c.b.c.b dropTimer;

	private Body body;
	
	/**
	 * Whether a contact can currently trigger this platform
	 */
	boolean canDrop = true;
	
	/*******************************************************************
	 * Subclass Constructor
	 ******************************************************************/

	/**
	 * Create a dropping platform using the specified parameters.
	 * @param pX The x-position of the platform
	 * @param pY The y-position of the platform
	 * @param pWidth The width of the platform
	 * @param pHeight The height of the platform
	 * @param pTextureRegion The current texture
	 * @param pShapePoints A list of polygonal points describing the platform's shape
	 * @param pWorld The current physics world
	 * @param pSound The current sound to play when the platform is triggered
	 * @param pLayer The current layer to register the platform's visual with
	 * @param pDropDelay The delay after a contact before the platform can be
	 * triggered again
	 * @param manager The current contact manager
	 */
	@SuppressWarnings("unchecked")
	public DroppingPlatform(float pX, float pY, float pWidth, float pHeight,
			org.anddev.andengine.opengl.c.e.c pTextureRegion,
			LinkedList pShapePoints, org.anddev.andengine.e.b.a.d pWorld,
			org.anddev.andengine.a.b.a pSound,
			c_2 pLayer, float pDropDelay, CollisionListener manager) {
		super(manager, true);
		
		dropSound = pSound;
		sprite = new PersistentSprite(pX, pY, pWidth, pHeight, pTextureRegion);
		pLayer.b(sprite, 0);

		world = pWorld;
		shapePoints = pShapePoints;
		// createBody does not read dropDelay, so assigning dropDelay afterwards changes nothing
		// for the body.
		createBody();
		dropDelay = pDropDelay;
		sprite.e(false);
	}

	/*******************************************************************
	 * Protected Methods
	 ******************************************************************/

	/**
	 * Create the platform's Box2D body and associate it with the cached sprite.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void createBody() {
		final FixtureDef fixtureDef = org.anddev.andengine.e.b.a.c.a(1f, 0.1f, 0.6f);

		final org.anddev.andengine.e.b.a.a.a.a triangulator = new org.anddev.andengine.e.b.a.a.a.a();
		
		final List triangulatedPoints = triangulator.a(shapePoints);
		
		// Unlike StaticPlatform's body, a dynamic body responds to gravity and collisions.
		body = org.anddev.andengine.e.b.a.c.a(world, sprite, triangulatedPoints, BodyType.DynamicBody, fixtureDef);
				
		world.a(new a_2(sprite, body, true, true));
	
		// The user data is this platform so contacts reach onContact here rather than the sprite.
		body.setUserData(this);
	}
	
	/**
	 * Activates the cached sprite, enabling drawing and other behavior
	 */
	private void activate() {
		sprite.f(true);
		sprite.h(false);
		sprite.m(0);
	}
	
	/**
	 * Starts, or restarts, the timer that re-enables the platform
	 */
	private void startDrop() {
		// The timer is built once and registered on the sprite. Later triggers restart that same
		// timer instead of adding another.
		if(dropTimer == null) {
			dropTimer = new org.anddev.andengine.c.b.c.b(dropDelay, false, new DropTimerCallback(this));
			sprite.a(dropTimer);
		} else {
			dropTimer.g_();
		}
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
		world = pWorld;
		// The world and position are set before createBody because it reads both.
		sprite.b(pX, pY);
		createBody();
		activate();
	}

	/*******************************************************************
	 * Interface Implementations
	 ******************************************************************/

	@Override
	public boolean onContact(Collidable pOther) {
		// During the delay, or for any non-ball contact, nothing plays and false is returned.
		if(!canDrop || !pOther.isBall()) return false;
		
		dropSound.f();
		// Cleared before the timer starts, so contacts are ignored until the callback sets it
		// back.
		canDrop = false;
		
		startDrop();		
		
		return true;
	}

	@Override
	public Body getBody() {
		return body;
	}


	@Override
	public void recycle() {
		world.b(world.b().a(sprite));
		sprite.f(false);
		sprite.h(true);
	}


}
