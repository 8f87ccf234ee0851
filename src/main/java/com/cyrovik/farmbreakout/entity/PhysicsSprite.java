package com.cyrovik.farmbreakout.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.f.a_2;

/**
 * A kinematic sprite that reacts to the first ball contact only, then stays triggered until g_()
 * clears the flag.
 */
public abstract class PhysicsSprite extends a_2 implements Collidable, Recyclable, org.anddev.andengine.d.f.b {
	
	/*******************************************************************
	 * Class Fields
	 ******************************************************************/

	/**
	 * The Box2D body
	 */
	protected Body body;

	/**
	 * The cached bounds of sprite
	 */
	protected float left, bottom, right, top;

	/**
	 * The current world, used when a body has to be created 
	 */
	protected org.anddev.andengine.e.b.a.d world;
	
	/**
	 * True if a contact for this object has already been triggered. False otherwise.
	 */
	private boolean triggered = false;

	/**
	 * True for a circular physics object, otherwise it's assumed to be a square
	 */
	private boolean circular;
	
	/**
	 * The current contact manager used
	 */
	private CollisionListener manager;
	
	/*******************************************************************
	 * Subclass Constructor
	 ******************************************************************/

	/**
	 * Create a phsyics-based sprite using the specified parameters.
	 * @param pX The x-position
	 * @param pY The y-position
	 * @param pWidth The width
	 * @param pHeight The height
	 * @param pTextureRegion The current texture
	 * @param pWorld The current physics world
	 * @param pCircular whether this object is to be circular, otherwise it's assumed to be a square
	 * @param manager The current contact manager
	 */
	public PhysicsSprite(float pX, float pY, float pWidth, float pHeight,
			org.anddev.andengine.opengl.c.e.e pTextureRegion, org.anddev.andengine.e.b.a.d pWorld,
			boolean pCircular, CollisionListener manager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		
		world = pWorld;
		this.manager = manager;
		circular = pCircular;
		
		// Bounds are cached before the body exists. The camera test in a(GL10, ...) compares these
		// cached values and does not refresh them.
		updateBounds();
		createBody();
	}

	/**
	 * Move the sprite to the given position, create a new body in the given
	 * world and reset the sprite.
	 * @param pX The x-position
	 * @param pY The y-position
	 * @param pWorld The physics world to create the body in
	 */
	public void placeAt(float pX, float pY, org.anddev.andengine.e.b.a.d pWorld) {
		world = pWorld;
		// The position is set before createBody so the new body is built where the sprite now
		// stands.
		b(pX, pY);
		updateBounds();
		createBody();
		// g_() runs last because it acts on the body just created, activating it and setting its
		// spin.
		g_();
	}

	/*******************************************************************
	 * AndEngine Overrides
	 ******************************************************************/

	/**
	 * Hides the sprite and deactivates its body while its cached bounds lie
	 * outside the camera; draws it otherwise.
	 */
	@Override
	protected void a(GL10 pGL, org.anddev.andengine.c.a.b pCamera) {
		// Each test uses the cached bounds. The sprite is drawn only when none of the four
		// comparisons holds.
		if(left > pCamera.f()
				|| bottom > pCamera.h()
				|| right < pCamera.e()
				|| top < pCamera.g()) {
			h(true);
			// An inactive Box2D body takes no part in collisions or simulation, so an off-screen
			// sprite cannot be triggered.
			body.setActive(false);
		} else {
            h(false);
            body.setActive(true);
			super.a(pGL, pCamera);
		}
	}

	/**
	 * Callback for the animation started on contact; hides the sprite.
	 */
	@Override
	public void a(a_2 pOther) {
		f(false);
		h(true);
	}

	/*******************************************************************
	 * Collidable Implementation
	 ******************************************************************/
	
	/**
	 * Called by any object using this object as its manager to notify a contact event
	 * has occurred.
	 * @param pOther The colliding object
	 * @return True if this contact triggered this object, false otherwise.
	 */
	@Override
	public boolean onContact(Collidable pOther) {
		// Only the first ball contact counts. Any other collidable, or a repeat ball contact,
		// returns false.
		if(!triggered && pOther.isBall()) {
			// The manager is told before the flag is set, while isTriggered() still reports false.
			manager.onContact(this, pOther);
			a(80L, 0, this);
			triggered = true;
			return true;
		}
		return false;
	}
	
	/*******************************************************************
	 * Public Methods
	 ******************************************************************/

	/**
	 * Update all cached bounds of this sprite.
	 */
	protected void updateBounds() {
		left = A();
		bottom = B();
		// Right and top are the origin plus the extents. For example, A() of 10 and n() of 90 give
		// right = 100.
		right = left + n();
		top = bottom + o();		
	}
	
	/**
	 * Get whether this object has already been triggered. A triggered object
	 * is not triggered again by further contacts.
	 * @return True if this object has already been triggered by another entity. False otherwise.
	 */
	public boolean isTriggered() {
		return triggered;
	}
	
	@Override
	public boolean isSolid() {
		return false;
	}

	/*******************************************************************
	 * Getter & Setter
	 ******************************************************************/

	@Override
	public Body getBody() {
		return body;
	}

	/**
	 * Reset the physics object. This occurs every time the object is
	 * recycled or reset.
	 */
	@Override
	public void g_() {
		if(t()) {
			u();
		}
		f(true);
		h(false);
		R();
		// Clearing the flag lets the next ball contact trigger this sprite again.
		triggered = false;
		
		body.setActive(true);
		
		// Box2D angular velocity is in radians per second. The value 3 matches the one set in
		// createBody.
		body.setAngularVelocity(3f);
		b(0);
	}
	
	@Override
	public boolean isDead() {
		return false;
	}
	
	@Override
	public boolean isBall() {
		return false;
	}

	/**
	 * Create the sprite's Box2D body and associate it with this sprite.
	 */
	protected void createBody() {
		final FixtureDef fixtureDef = org.anddev.andengine.e.b.a.c.a(1f, 1f, 1f, true);
		
		// A kinematic body moves only by its set velocity and is not pushed by collisions or
		// gravity.
		if(circular) {
			body = org.anddev.andengine.e.b.a.c.b(world, this, BodyType.KinematicBody, fixtureDef);
		} else {
			body = org.anddev.andengine.e.b.a.c.a(world, this, BodyType.KinematicBody, fixtureDef);
		}
				
		world.a(new org.anddev.andengine.e.b.a.a_2(this, body));
	
		// The user data lets contact code go from the Box2D body back to this Collidable.
		body.setUserData(this);
		body.setAngularVelocity(3f);
	}

	@Override
	public boolean isHazard() {
		return false;
	}

	@Override
	public void recycle() {
		f(false);
		h(true);
		world.b(world.b().a(this));
	}


}
