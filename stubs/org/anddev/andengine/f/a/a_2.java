// Stand-in for the AndEngine engine's TouchEvent (obfuscated f.a.a_2): an action at a point, made by the engine's touch dispatch.
package org.anddev.andengine.f.a;

import android.view.MotionEvent;

public class a_2 {
	private final int action;
	private final float x, y;
	private final int pointerId;
	private final float surfaceX, surfaceY;

	/** A touch at a scene point, which was at the given point of the surface (camera coordinates). */
	public a_2(final int pAction, final float pX, final float pY, final int pPointerId, final float pSurfaceX, final float pSurfaceY) {
		this.action = pAction;
		this.x = pX;
		this.y = pY;
		this.pointerId = pPointerId;
		this.surfaceX = pSurfaceX;
		this.surfaceY = pSurfaceY;
	}

	/**
	 * AndEngine's TouchEvent has no such getter; its scroll detector takes the surface point from
	 * the wrapped MotionEvent.
	 */
	public float getSurfaceX() {
		return this.surfaceX;
	}

	public float getSurfaceY() {
		return this.surfaceY;
	}

	/** getX */
	public float b() {
		return this.x;
	}

	/** getY */
	public float c() {
		return this.y;
	}

	/** getPointerID */
	public int d() {
		return this.pointerId;
	}

	/** getAction (MotionEvent.ACTION_*) */
	public int e() {
		return this.action;
	}

	/** isActionDown */
	public boolean f() {
		return this.action == MotionEvent.ACTION_DOWN;
	}

	/** isActionUp */
	public boolean g() {
		return this.action == MotionEvent.ACTION_UP;
	}

	/** isActionMove */
	public boolean h() {
		return this.action == MotionEvent.ACTION_MOVE;
	}
}
