/*
 * Drives two bodies built from the same engine, size and count but with different textures and
 * modifiers, and keeps one of them as activeBody. Each frame, energy chooses the body: at 0 it is
 * bodyB (state 1), and above 0 it is bodyA (state 0). State 2 instead disables the hitbox. While
 * active, the hitbox follows the physics body's angle at distance reach. Both bodies get this
 * controller as their callback. a(layer, collider) drains energy for bodyA, shifts the collider by
 * a camera-relative offset and hands it to the listener.
 */
package com.cyrovik.farmbreakout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.c.a.b;
import org.anddev.andengine.d.b.a.c;
import org.anddev.andengine.d.b.b.a;
import org.anddev.andengine.d.b.b.e;
import org.anddev.andengine.d.b.c.f;

public class PlayerController extends org.anddev.andengine.d.a_2 implements org.anddev.andengine.d.b.a_2
{
	float angle;	
	float sinAngle;
	float cosAngle;
	float[] offset;
	
	private org.anddev.andengine.d.f.c camera;
	private org.anddev.andengine.d.b.c_2 activeBody;
	private org.anddev.andengine.d.b.c_2 bodyA;
	private org.anddev.andengine.d.b.c_2 bodyB;
	
	private int currentState;
	
	private boolean active;
	/**
	 * Distance along the physics body's angle at which the 20-by-20 hitbox window is centred.
	 */
	private int reach = 200;
	private Body physicsBody;
	private final float restitution = 0.8F;
	private final float damping = 0.3f;
	private org.anddev.andengine.d.b.b.h hitbox;
	private boolean hitboxEnabled = true;
	private int facing;
	private float[] cameraOffset = new float[] {0, 0};
	private float energy = 1f;
	private float[] anchorOffset = new float[] {0, 0};
	private final c kinematicOffset = new c(0.0f, 0.0f);
	private final c fixedOffset = new c(0.0f, 0.0f);
	private org.anddev.andengine.opengl.c.e.c textureRegion;
	private PlayerListener listener;
	private f shape;
	
	public PlayerController(b engine, org.anddev.andengine.d.f.c camera, Body player, float width, float height, int bullets, org.anddev.andengine.opengl.c.e.c textureA, org.anddev.andengine.opengl.c.e.c textureB, PlayerListener listener)
	{	
		this.textureRegion = textureB;
		this.bodyB = new org.anddev.andengine.d.b.c_2(engine, fixedOffset, width, height, bullets, textureA);
		this.bodyA = new org.anddev.andengine.d.b.c_2(engine, kinematicOffset, width, height, bullets, this.textureRegion);
		offset = new float[2];
		this.camera = camera;
		this.physicsBody = player;
		this.hitbox = new org.anddev.andengine.d.b.b.h(-100.0f, -80.0f, 0.0f, 0.0f);
		// Must exist before setupBodyA, which adds it to bodyA.
		this.shape = new PlayerShape(this, 0.64000005f, 0.8f);
		// Both bodies already exist here, which setupBodyA needs because it registers this
		// controller on bodyB as well.
		this.setupBodyA();
		this.setupBodyB();
		this.d(bodyA);
		this.d(bodyB);
		this.listener = listener;
		// Starts on bodyA in state 0, which matches the starting energy of 1.
		this.activeBody = this.bodyA;
		this.currentState = 0;
	}
	
	/**
	 * offset = cameraOffset - anchorOffset. Facing 1 maps the collider's point (0, 0) to the
	 * camera point (camera.g(), 0.65 * camera.c() - collider.o()). Other facings map
	 * (collider.g(), 0) to x = 0 at the same height.
	 */
	private void updateOffset(org.anddev.andengine.d.b.b_2 collider) {
		if (facing == 1) {
			anchorOffset = collider.a(0.0f, 0.0f, anchorOffset);
			cameraOffset = camera.f(
					camera.g(), 
					camera.c() * 0.65f - collider.o());
		} else {
			anchorOffset = collider.a(collider.g(), 0.0f, anchorOffset);
			cameraOffset = camera.f(0.0f,  
					camera.c() * 0.65f - collider.o());
		}
				
		offset[0] = cameraOffset[0] - anchorOffset[0];
		offset[1] = cameraOffset[1] - anchorOffset[1];
	}
	
	private void setupBodyB() {
		bodyB.a(new a(1.0f));
		bodyB.a(hitbox);
		bodyB.a(new org.anddev.andengine.d.b.c.h(
				0.3f, 
				1.6f, 
				0f, 
				2.0f));
		
		bodyB.a(new org.anddev.andengine.d.b.c.a(
				1f,
				0f, 
				0.7f, 
				2.0f));
		
		bodyB.a(new f(1f, 2.0f));
		bodyB.a(5.0f, 7.0f);
		bodyB.a(6);
		bodyB.a(false);
	}
	
	// Configures bodyA and registers this controller as listener of both
	private void setupBodyA() {
		e initialModifier = 
				new e(1.0f, 1.0f, 0f);
		
		org.anddev.andengine.d.b.c.e fadeModifier = 
				new org.anddev.andengine.d.b.c.e(1.0f,
					0.0f, 0.0f, 0.0f,
					0f, 0f, 0f, 
					0.6f);
		
		bodyA.a(initialModifier);
		bodyA.a(new a(1.0f));
		bodyA.a(hitbox);
		bodyA.a(new org.anddev.andengine.d.b.b.g(0.3f));
		bodyA.a(new org.anddev.andengine.d.b.c.h(
				0.3f, 
				4.8f, 
				0f, 
				0.8f));
		
		bodyA.a(fadeModifier);
		bodyA.a(new org.anddev.andengine.d.b.c.a(
				1f,
				0f, 
				0.4f, 
				0.8f));
		
		bodyA.a(this.shape);
		bodyA.a(false);
		bodyA.a((org.anddev.andengine.d.b.a_2) this);
		bodyB.a((org.anddev.andengine.d.b.a_2) this);
	}
	
	@Override
	protected void a(float pSecondsElapsed)
	{	
		// Energy of exactly 0 counts as empty. State 2 is never left here, since each branch needs
		// state 0 or 1.
		if (energy <= 0 && currentState == 0) {
			setState(1);
		} else if (energy > 0 && currentState == 1) {
			setState(0);
		}
		
		if (hitboxEnabled) {
			if (active && physicsBody != null) {
				
				angle = physicsBody.getAngle();
				cosAngle = (float)Math.cos(angle);
				sinAngle = (float)Math.sin(angle);
				Vector2 v = org.anddev.andengine.e.b.a.a.a_2.a(physicsBody.getLinearVelocity());
				
				// Example with reach 200, angle 0 and zero velocity: facing 0 gives -210 to -190
				// on the first axis and -10 to 10 on the second, and facing 1 mirrors this to 190
				// to 210. Velocity is subtracted from both bounds.
				if (facing == 0) {
					hitbox.a(
							cosAngle * -1.0f * reach + -10.0f + -v.x,
							cosAngle * -1.0f * reach + 10.0f + -v.x,
							sinAngle * -1.0f * reach + -10.0f + -v.y,
							sinAngle * -1.0f * reach + 10.0f + -v.y);
				} else {
					hitbox.a(
							cosAngle * reach + -10.0f + -v.x,
							cosAngle * reach + 10.0f + -v.x,
							sinAngle * reach + -10.0f + -v.y,
							sinAngle * reach + 10.0f + -v.y);
				}
				
				org.anddev.andengine.e.b.a.a.a_2.b(v);
			}
		} else {
			// In state 2, an active controller calls a(false) on the active body on every frame.
			if (active) {
				activeBody.a(false);
			}
		}
		super.a(pSecondsElapsed);
	}

	/**
	 * The outgoing body's b() is handed to the incoming body before the swap, and onStateChanged
	 * fires only on a real change. setState(2) keeps the current activeBody and only disables the
	 * hitbox, and moving to 0 or 1 enables it again.
	 */
	public void setState(int nextState) {
		if (nextState != currentState) 
		{
			activeBody.a(false);
			
			if (nextState == 0) {
				bodyA.a(activeBody.b());
				activeBody = bodyA;
			} else if (nextState == 1) {
				bodyB.a(activeBody.b());
				activeBody = bodyB;
			}
			
			if (nextState == 2) {
				hitboxEnabled = false;
			} else {
				hitboxEnabled = true;
			}
			
			currentState = nextState;
			listener.onStateChanged(currentState);
		}
	}
	
	@Override
	public void a(org.anddev.andengine.d.b.c_2 layer, org.anddev.andengine.d.b.b_2 collider) {
		if (activeBody == bodyA) {
			// Starting from energy 1, colliders from bodyA bring it to 0.7, 0.4, 0.1 and then 0
			// (clamped from -0.2). On the next frame the controller switches to bodyB.
			setEnergy(getEnergy() - 0.3f);
		}
		
		collider.m(camera.C());
		updateOffset(collider);
		collider.b(
				collider.A() + offset[0],
				collider.B() + offset[1]);

		collider.m(org.anddev.andengine.g.h.a(0, 360));
		listener.onDraw(layer, collider);
	}
	
	/**
	 * Hitbox tracking in a(float) runs only while active is true.
	 */
	public void setActive(boolean active) {
		activeBody.a(active);
		this.active = active;
	}
	
	public float getEnergy() {
		return this.energy;
	}
	
	public void setFacing(int direction) {
		if (direction != facing) {
			facing = direction;
		}
	}

	/**
	 * Clamps to 0..100. Only a caller raising energy above 0 brings the controller back from bodyB
	 * to bodyA.
	 */
	public void setEnergy(float value) {
		this.energy = value;
		
		if (this.energy > 100) {
			this.energy = 100;
		} else if (this.energy < 0) {
			this.energy = 0;
		}
	}
}
