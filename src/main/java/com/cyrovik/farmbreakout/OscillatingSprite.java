/*
 * Places itself beside a parent sprite on each update: x is the parent's A() plus half its width
 * plus offset, and y is its B() plus half its height, passed to b before the superclass update.
 * The offset sweeps at amplitude/time per second toward a signed amplitude and then holds there.
 * setDirection negates the amplitude, so the next sweep crosses to the other side.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.c.a.b;
import org.anddev.andengine.d.e.a;
import org.anddev.andengine.d.e.c;

public class OscillatingSprite extends org.anddev.andengine.d.a_2 {

	private float offset;
	/**
	 * Marks a finished sweep; while it is set the offset stays fixed.
	 */
	private boolean reversed = false;
	private int direction;
	private float amplitude;
	private float halfWidth;
	private float halfHeight;
	private c parentSprite;
	private float minX = -Float.MAX_VALUE;
	private float maxX = Float.MAX_VALUE;
	private float baseY = 0;
	private final float speed;
	
	public OscillatingSprite(c parent, float amplitude, int direction, float time, b shapeManager) {
		this.parentSprite = parent;
		this.amplitude = amplitude;
		this.direction = direction;
		this.halfWidth = parentSprite.n() * 0.5f;
		this.halfHeight = ((a)parentSprite).c() * 0.5f;
		b(parentSprite.A() + halfWidth + this.amplitude, parentSprite.B() + parentSprite.o());
		// speed keeps the sign it had at construction. For example, amplitude 40 over time 2 gives
		// a speed of 20, so a 0.5 s update moves the offset by 10.
		speed = this.amplitude/time;
	}
	
	private void flip(int newDirection) {
		amplitude *= -1;
		reversed = false;
		
	}

	@Override
	protected void a(float interval) {
		float x = parentSprite.A(); //set a start point

		if (!reversed) {
			if (direction == 0) {
				offset += speed*interval;
				if (offset >= amplitude) {
					reversed = true;
					offset = amplitude;
				}
				// Crossing maxX or minX ends the sweep by jumping straight to amplitude rather
				// than stopping at the bound.
				if (x+halfWidth+offset > maxX) {
					offset = amplitude;
					reversed = true;
				}
			} else if (direction == 1) {
				offset -= speed*interval;
				if (offset <= amplitude) {
					reversed = true;
					offset = amplitude;
				}
				if (x+halfWidth+offset < minX) {
					offset = amplitude;
					reversed = true;
				}
			}
		}
		x += halfWidth; // offset y and x using half width and half height
		float y = baseY + halfHeight;
		x += offset;
		
		b(x, parentSprite.B()+y);
		super.a(interval);
	}
	
	public void setBounds(float min, float max) {
		this.minX = min;
		this.maxX = max;
	}
	
	public void setDirection(int newDirection) {
		if (direction != newDirection) {
			flip(newDirection);
			direction = newDirection;
		}
		
	}

}
