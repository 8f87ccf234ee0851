/*
 * Sprite with a speed needle and an optional boost needle attached as children. A repeating
 * handler calls refreshSpeed, which multiplies the body's linear velocity length by 3.6 and passes
 * baseX + speedScale * speed to speedBar.m. updateBoost sets the boost needle the same way using
 * baseY and hoverScale.
 */
package com.cyrovik.farmbreakout;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.d.c.b;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.e.c;

public class VehicleSprite extends d {		
	private float speed;
	private float speedScale;
	
	private float baseX;
	
	private b speedBar;
	private b boostBar;
	
	private Vector2 velocity;
	private Body body;
	private float baseY;
	private float hoverScale;
	
	public VehicleSprite(float x, float y, float width, float height, c texture, Body body, float baseX, float baseY) {
		super(x, y, width, height, texture);
		
		// The constructor's baseX and baseY scale width and height for the needle position only.
		// The fields of the same names stay 0 until setScale or addBoostBar runs.
		speedBar = new b(width * baseX, height * baseY, width * baseX, height - 24f, 2.0f);
		speedBar.c(0.0f, 0.0f);
		speedBar.a(1.0f, 0.0f, 0.0f);
		this.d(speedBar);
		// Refreshes the speed needle periodically
		a(new org.anddev.andengine.c.b.c.b(0.07f, true, new SpeedUpdateHandler(this)));
	}
	
	/**
	 * Example: a velocity length of 10 gives a speed of 36, and with baseX 0 and speedScale 2,
	 * speedBar.m receives 72.
	 */
	private void updateSpeed(float value) {
		speed = value;
		speedBar.m(baseX + speedScale * value);
	}

	public void addBoostBar(float x, float y, float width, float baseY, float hoverScale) {
		this.boostBar = new b(this.g() * x, this.c() * y, this.g() * x, this.c() - 56f, 2.0f);
		this.boostBar.c(0.0f, 0.0f);
		this.boostBar.a(0.0f, 0.0f, 0.0f);
		this.hoverScale = hoverScale;
		this.baseY = baseY;
		this.d(this.boostBar);
	}

	public void setBody(Body body) {
		this.body = body;
	}
	
	/**
	 * Until setBody runs, body is null and the caught NullPointerException leaves speed and the
	 * needle unchanged.
	 */
	public void refreshSpeed() {
		try {
			velocity = body.getLinearVelocity();
			updateSpeed(velocity.len() * 3.6f);
		} catch (NullPointerException ex) {
		}
	}

	public void setScale(float baseX, float speedScale) {
		this.baseX = baseX;
		this.speedScale = speedScale;
	}

	/**
	 * Requires addBoostBar first, since boostBar is null until then.
	 */
	public void updateBoost(float value) {
		boostBar.m(baseY + hoverScale * value);
	}
	
	public float getSpeed() {
		return speed;
	}
}
