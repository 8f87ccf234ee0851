package com.cyrovik.farmbreakout.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.cyrovik.farmbreakout.GameActivity;

import org.anddev.andengine.c.b.b_2;

/**
 * An obstacle that randomly slides up and down after contact has occurred
 */
public class MovingObstacle extends PhysicsEntity implements b_2 {

	/*******************************************************************
	 * Class Fields
	 ******************************************************************/

	/**
	 * The sprite associated with this moving obstacle
	 */
	private org.anddev.andengine.d.e.c sprite;

	/**
	 * The starting y-coordinate of the obstacle. It's really just the current
	 * y-position.
	 */
	private final float startY;
	
	/**
	 * The minimun y-coordinate this obstacle can move to
	 */
	private final float minY;

	/**
	 * The height of the range above minY that the obstacle moves within
	 */
	private final int range = 7;

	/**
	 * The speed at which the body moves
	 */
	private final int step = 4;

	/**
	 * The body that this obstacle manages
	 */
	private Body body;

	/**
	 * Whether this moving obstacle is currently moving. It's set to moving
	 * when any other object triggers this obstacle.
	 */
	private boolean moving = false;

	/**
	 * The elapsed time of this body's movement, used to determine when to stop its
	 * movement
	 */
	private float elapsed;

	/**
	 * The total time this body should be moving, used for when the elapsed time
	 * should cease
	 */
	private float moveDuration;

	/*******************************************************************
	 * Subclass Constructor
	 ******************************************************************/

	/**
	 * Create a collidable moving obstacle using the specified parameters.
	 * @param pSprite The sprite to associate with this moving obstacle
	 * @param pBody The body to associate with this moving obstacle
	 * @param pWorld The current physics world
	 * @param manager The global contact manager
	 */
	public MovingObstacle(org.anddev.andengine.d.e.c pSprite, final Body pBody, org.anddev.andengine.e.b.a.d pWorld, CollisionListener manager) {
		super(manager, true);
		sprite = pSprite;	   
		// startY is read once, so the movement band stays fixed where the obstacle was built.
		startY = pSprite.B();
		// With range 7, the band runs from startY - 3.5 to startY + 3.5. For example, startY 20
		// gives 16.5 to 23.5.
		minY = startY - 3.5f;

	    // Each component is divided by 255 to give a fraction. For example, 48 / 255 ≈ 0.188.
	    if (GameActivity.levelTheme.equals("mine"))
	        sprite.a(new float[]{133.0f / 255.0f, (float) 132.0f / 255, 133.0f / 255});
	    else
	        sprite.a(new float[]{(float) 48 / 255, (float) 48 / 255, (float) 48 / 255});

		body = pBody;
		// The user data lets contact code reach this obstacle from its body.
		body.setUserData(this);
		
		// Move the body for a random duration between 2 and 3 seconds
		moveDuration = org.anddev.andengine.g.h.a(2.0f, 3.0f);
	}

	/*******************************************************************
	 * AndEngine Overrides
	 ******************************************************************/

	@Override
	public void a_(float pDeltaTime) {

		// Updates do nothing until a contact sets moving. g_() turns it off again.
		if(!moving) return;

		elapsed += pDeltaTime;

		// moveDuration is fixed for each run, and g_() draws a new one.
		if(elapsed < moveDuration) {
			// Keep moving within the range until the allotted time has elapsed

			final float y = sprite.B();

			// Check the position of the body to that we can determine a direction to start moving in
			if(y > minY && y < minY + range) {
				// The obstacle is within range, start moving the body in a random direction
				int direction = org.anddev.andengine.g.h.a();
				// The velocity is step scaled by the value from h.a(), which is taken again on
				// every update inside the band.
				body.setLinearVelocity(0, direction * step);
			} else if(y < minY) {
				// Body sunk below the bottom y-bound, pull it back up
				body.setLinearVelocity(0, step);
			} else if(y > minY + range) {
				// Body rose above the top y-bound, pull it back down
				body.setLinearVelocity(0, -step);
			}
		} else {
			// Time is up, let the body fall freely
			body.setType(BodyType.DynamicBody);
		}
	}

	/*******************************************************************
	 * Public Methods
	 ******************************************************************/

	/**
	 * Set the moving obstacle as either moving or not. It's triggered
	 * during contact.
	 * @param pMoving Set to true to enable movement. False otherwise.
	 */
	public void setMoving(boolean pMoving) {
		moving = pMoving;
	}

	/*******************************************************************
	 * Interface Implementations
	 ******************************************************************/

	@Override
	public boolean onContact(Collidable pOther) {
		// Trigger the moving obstacle's movement
		setMoving(true);

		return super.onContact(pOther);
	}

	@Override
	public Body getBody() {
		return body;
	}
	
	@Override
	public void g_() {
		elapsed = 0;
		moveDuration = org.anddev.andengine.g.h.a(2.0f, 3.0f);
		
		// Restores the kinematic type so set velocities drive the body again instead of gravity.
		body.setType(BodyType.KinematicBody);
		
		setMoving(false);
	}

}
