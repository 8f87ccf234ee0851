/*
 * Builds a sprite with two handle sprites and two band sprites, and gives each handle a dynamic
 * Box2D body tied to a central pivot body by a motorised, limited line joint. The constructor
 * creates the pivot before setupBodies, which needs it for both joints. reset moves the sprites,
 * builds a new pivot and reruns setupBodies on the existing handle sprites. Each update stores its
 * step length, refreshes the bands and the handle values once more than 0.1 s has built up, and,
 * while enabled, counters handle spin above 4.5.
 */
package com.cyrovik.farmbreakout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.joints.LineJointDef;
import com.cyrovik.farmbreakout.entity.PhysicsEntity;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.f.e;
import org.anddev.andengine.e.b.a.c;

public class Slingshot extends e {
	private e leftHandle;
	private e rightHandle;
	
	private d leftBand;
	private d rightBand;
	
	
	private PhysicsEntity pivotUserData;
	private PhysicsEntity leftUserData;
	private PhysicsEntity rightUserData;

	/**
	 * Set by applyTorque when that handle spun faster than maxAngularSpeed. While set,
	 * adjustTension lowers the handle's ab() value; otherwise it raises it.
	 */
	private boolean rightLimited;
	private boolean leftLimited;
	private int strength;
	
	Body leftBody;
	Body rightBody;
	Body pivotBody;

	final LevelScene g;
	/**
	 * Ceiling for the ab() value that adjustTension raises; the floor is 0.
	 */
	private final int maxTension = 8;
	/**
	 * A limited side steps down once g.randomSfxTimer is more than 0.01 past its last change. An
	 * unlimited side steps up only after 0.43.
	 */
	private final float tensionStepSmall = 0.01f;
	private final float tensionStepLarge = 0.43f;
	/**
	 * The randomSfxTimer reading at each side's last step, checked against the gaps above.
	 */
	private float lastLeftTensionTime = 0;
	private float lastRightTensionTime = 0;
	private int rightTension;
	private int leftTension;
	/**
	 * Scratch array that updateSprites reuses for the result of a(x, y, array).
	 */
	float[] torqueValues = new float[2];
	/**
	 * Length of the latest update; applyTorque divides by it.
	 */
	float timeStep;
	float leftRestLength = -1;
	float rightRestLength = -1;
	/**
	 * Gates applyTorque, so no torque is applied until setEnabled(true).
	 */
	private boolean enabled;
	
		
	/**
	 * g must be assigned first, and the pivot must exist before setupBodies attaches both joints
	 * to it.
	 */
	public Slingshot(LevelScene game, float x, float y, float width, float height, org.anddev.andengine.opengl.c.e.e pSlingshotTextureRegion, org.anddev.andengine.opengl.c.e.e pHandleTextureRegion, org.anddev.andengine.e.d.a.a.a.a.i pBandTextureRegion) {
		super(x, y, width, height, pSlingshotTextureRegion);
		g = game;
		createPivotBody();
		setupBodies(pHandleTextureRegion, pBandTextureRegion);
	}
	
	private void setupBodies(org.anddev.andengine.opengl.c.e.e pHandleTextureRegion, org.anddev.andengine.e.d.a.a.a.a.i pBandTextureRegion) {
		// These lines write shared fixture defs. The static default def gets group -1, so in Box2D
		// the two handle bodies made from it never collide with each other, and any later body
		// built from that def inherits the group.
		g.wheelFixtureDef.filter.groupIndex = 1;
		LevelScene.defaultFixtureDef.filter.groupIndex = -1;
		
		// Sprites and the tilt check are created only on the first call. reset passes null regions
		// and relies on this branch being skipped.
		if (leftHandle == null) {
			// The -20 is half the 40 handle size, and updateSprites adds it back with +20.
			leftHandle = new org.anddev.andengine.d.f.a_2(A()+15-20, B()+37, 40, 40, pHandleTextureRegion.s());
			rightHandle = new org.anddev.andengine.d.f.a_2(A()+60-20, B()+37, 40, 40, pHandleTextureRegion.s());
			// The handles go to g.childScene, while the bands go through this sprite's own d.
			g.childScene.d(rightHandle);
			g.childScene.d(leftHandle);
			
			leftBand = new d(12,37,4.5f,26.4f,pBandTextureRegion);
			rightBand = new d(58.499996f,37,4.5f,26.4f,pBandTextureRegion);
			
			d(leftBand);
			d(rightBand);
			// Registered once on the scene, so repeated resets add no extra tilt checks.
			g.childScene.a(new TiltCheckUpdater(this));
		}
		
		// These values go into g.wheelFixtureDef, not the handle fixtures below; the pivot rebuilt on a
		// later reset uses them.
		g.wheelFixtureDef.density = 0.6f;
		g.wheelFixtureDef.restitution = 0.01f;
		g.wheelFixtureDef.friction = 1.1f;
		
		
		// Each body is built from its handle sprite and then registered on g.physicsWorld,
		// together with that sprite, in an a_2.
		rightBody = org.anddev.andengine.e.b.a.c.b(g.physicsWorld, rightHandle, BodyDef.BodyType.DynamicBody, LevelScene.defaultFixtureDef);
		g.physicsWorld.a(new org.anddev.andengine.e.b.a.a_2(rightHandle, rightBody, true, true));
		leftBody = org.anddev.andengine.e.b.a.c.b(g.physicsWorld, leftHandle, BodyDef.BodyType.DynamicBody, LevelScene.defaultFixtureDef);
		g.physicsWorld.a(new org.anddev.andengine.e.b.a.a_2(leftHandle, leftBody, true, true));
		
		leftUserData = new PhysicsEntity(g.emptyListener, false, leftBody, false, true);
		rightUserData = new PhysicsEntity(g.emptyListener, false, rightBody, false, true);
		leftBody.setUserData(leftUserData);
		rightBody.setUserData(rightUserData);
		// Bullet mode gives these bodies continuous collision detection in Box2D, so fast handles
		// are less likely to pass through thin bodies.
		leftBody.setBullet(true);
		rightBody.setBullet(true);
		
		leftBody.setInitialPosition(leftBody.getPosition());
		rightBody.setInitialPosition(rightBody.getPosition());
		
		// cos and sin of PI/2 give roughly (0, 1), so both joint axes are almost vertical; the
		// left one only negates the tiny x part.
		Vector2 axis = org.anddev.andengine.e.b.a.a.a_2.a((float)Math.cos(Math.PI/2),(float)Math.sin(Math.PI/2));
		LineJointDef def = new LineJointDef();
		def.initialize(pivotBody, rightBody, rightBody.getWorldCenter(), axis);
		def.collideConnected = false;
		// Each handle may travel from -0.5 to 0.1 along its axis, and the motor drives it at 60.2
		// toward the 0.1 limit with at most 44 force.
		def.enableLimit = true;
		def.lowerTranslation = -0.5f;
		def.upperTranslation = 0.1f;
		def.motorSpeed = 60.2f;
		def.maxMotorForce = 44;
		def.enableMotor = true;
		// The joints are kept on the level scene, so each setup replaces g.rightJoint and
		// g.leftJoint.
		g.rightJoint = g.physicsWorld.a(def);
		// The same def is reinitialised for the left handle, so collideConnected, the limits and
		// the motor settings carry over.
		axis.set((float)-Math.cos(Math.PI/2),(float)Math.sin(Math.PI/2));
		def.initialize(pivotBody, leftBody, leftBody.getWorldCenter(), axis);
		g.leftJoint = g.physicsWorld.a(def);
		// Clearing weldAttached means TiltCheckUpdater ignores the weld until something sets the
		// flag again; the vehicle body is reactivated on every setup.
		g.weldAttached=false;
		g.vehicleBody.setActive(true);
		org.anddev.andengine.e.b.a.a.a_2.b(axis);

		setStrength(strength);

		// b(8) matches maxTension, the ceiling adjustTension enforces when it calls b with ab()+1.
		leftHandle.b(8);
		rightHandle.b(8);		
	}
	
	private void createPivotBody() {
		// The pivot's body is built from a separate d that spans this sprite's A(), B() and g(),
		// with 15 taken off c(); this sprite itself is registered with the body below.
		org.anddev.andengine.d.c.d pivotShape = new org.anddev.andengine.d.c.d(A(), B(), g(), c()-15);
		pivotBody = c.a(g.physicsWorld, pivotShape, BodyDef.BodyType.DynamicBody, g.wheelFixtureDef);
		pivotUserData = new PhysicsEntity(g.emptyListener, false, pivotBody, false, true);
		pivotBody.setUserData(pivotUserData);

		g.physicsWorld.a(new org.anddev.andengine.e.b.a.a_2(this, pivotBody, true, true));
		pivotBody.setBullet(true);
		// Since sleeping is disallowed, Box2D keeps the pivot awake even when it is at rest.
		pivotBody.setSleepingAllowed(false);
		pivotBody.setInitialAngle(pivotBody.getAngle());
		pivotBody.setInitialPosition(pivotBody.getPosition());
		
	}
	
	/**
	 * Each side changes by at most one per call. For example, with the timer at 1.0 and the last
	 * change at 0.5, an unlimited side at 3 rises to 4, because 1.0 exceeds 0.93, and 1.0 is
	 * recorded.
	 */
	private void adjustTension() {

		rightTension = rightHandle.ab();
		leftTension  = leftHandle.ab();
		
		if (rightLimited && g.randomSfxTimer > lastRightTensionTime + tensionStepSmall && rightTension > 0) {
			rightHandle.b(rightTension-1);
			lastRightTensionTime = g.randomSfxTimer;
		} else if (!rightLimited && g.randomSfxTimer > lastRightTensionTime + tensionStepLarge && rightTension < maxTension) {
			rightHandle.b(rightTension+1);
			lastRightTensionTime = g.randomSfxTimer;
		}
		
		if (leftLimited && g.randomSfxTimer > lastLeftTensionTime + tensionStepSmall && leftTension > 0) {
			leftHandle.b(leftTension-1);
			lastLeftTensionTime = g.randomSfxTimer;
		} else if (!leftLimited && g.randomSfxTimer > lastLeftTensionTime + tensionStepLarge && leftTension < maxTension) {
			leftHandle.b(leftTension+1);
			lastLeftTensionTime = g.randomSfxTimer;
		}
	}
	
	/**
	 * Each band gets h.a of the point that a returns for the band's own anchor (12, 37 or
	 * 58.499996, 37) and of its handle's A(), B() plus 20.
	 */
	private void updateSprites() {
		torqueValues = a(12, 37, torqueValues);
		leftBand.f(org.anddev.andengine.g.h.a(torqueValues[0],torqueValues[1],leftHandle.A()+20,leftHandle.B()+20));
		
		torqueValues = a(58.499996f, 37, torqueValues);
		rightBand.f(org.anddev.andengine.g.h.a(torqueValues[0],torqueValues[1],rightHandle.A()+20,rightHandle.B()+20));
	}

	/**
	 * Time since the last refresh. It is reset to 0 rather than reduced, so leftover time is
	 * dropped.
	 */
	float accumulatedTime=0;
	private final float maxAngularSpeed = 4.5f;
	/**
	 * Spin above 4.5 either way counts as excess and is met with a torque of minus the excess
	 * times inertia over the step, which cancels about that excess in one step. Spin within ±4.5
	 * is simply zeroed. For example, r = 6, inertia 0.2 and step 0.02 give an excess of 1.5 and a
	 * torque of -15.
	 */
	private void applyTorque() {
		float r = rightBody.getAngularVelocity();
		float l = leftBody.getAngularVelocity();

		rightLimited = true;
		if (r > maxAngularSpeed) {
			r -= maxAngularSpeed;
		} else if (r < -maxAngularSpeed) {
			r += maxAngularSpeed;
		} else {
			rightLimited = false;
			rightBody.setAngularVelocity(0);
			r = 0;
		}
		float rTorque = -r * rightBody.getInertia()/timeStep;
		rightBody.applyTorque(rTorque);
		
		leftLimited = true;
		if (l > maxAngularSpeed) {
			l -= maxAngularSpeed;
		} else if (l < -maxAngularSpeed) {
			l += maxAngularSpeed;
		} else {
			leftLimited = false;
			leftBody.setAngularVelocity(0);
			l = 0;
		}
		float lTorque = -l * leftBody.getInertia()/timeStep;
		leftBody.applyTorque(lTorque);
		
	}	
	
	@Override
	protected void a(float pSecondsElapsed) {
		// Stored before applyTorque, which divides by it.
		timeStep = pSecondsElapsed;
		accumulatedTime += pSecondsElapsed;
		// The test is strict, so updates of 0.04 s refresh on the third one, at 0.12.
		if (accumulatedTime > 0.1f) {
			updateSprites();
			adjustTension();
			accumulatedTime = 0;
		}
		if (enabled) {
			applyTorque();
		}
		super.a(pSecondsElapsed);
	}

	public void setStrength(int strength) {
		this.strength = strength;
	}

	/**
	 * Applies the same flag to the pivot and both handle bodies through their PhysicsEntity user
	 * data.
	 */
	public void setBall(boolean ball) {
		pivotUserData.setBall(ball);
		leftUserData.setBall(ball);
		rightUserData.setBall(ball);
	}

	/**
	 * Moves this sprite, calls m(0) and places the handles at the same offsets as the first setup.
	 * It then builds a new pivot body and new handle bodies and joints.
	 */
	public void reset(float x, float y) {
		b(x, y);
		m(0);
		leftHandle.b(A()+15-20, B()+37);
		rightHandle.b(A()+60-20, B()+37);
		
		createPivotBody();
		setupBodies(null, null);
		
	}

	public e getLeftHandle() {
		return leftHandle;
	}

	/**
	 * Disabling also clears both limited flags, so adjustTension then raises both handles instead
	 * of lowering them.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (!this.enabled) {
			leftLimited = false;
			rightLimited = false;
		}
	}

	public e getRightHandle() {
		return rightHandle;
	}
	
}
