/*
 * Static helpers that hand out and take back Vector2 objects through one shared static instance of
 * b, a subclass of a whose b() creates new Vector2 objects. Every getter goes through a(), and the
 * two setting overloads overwrite both components, so callers never see values the fetched vector
 * held before.
 */
package org.anddev.andengine.e.b.a.a;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.g.b.a;

public class a_2 {
	// ===========================================================
	// Constants
	// ===========================================================

	// ===========================================================
	// Fields
	// ===========================================================

	private static final a a = new b();

	// ===========================================================
	// Constructors
	// ===========================================================

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	// ===========================================================
	// Methods
	// ===========================================================

	public static Vector2 a() {
		return (Vector2) a.d();
	}

	public static Vector2 a(final float pX, final float pY) {
		final Vector2 obtain = a_2.a();
		return obtain.set(pX, pY);
	}

	/**
	 * Copies the components of pVector2 into the fetched vector; set returns that fetched vector,
	 * not the argument.
	 */
	public static Vector2 a(final Vector2 pVector2) {
		final Vector2 obtain = a_2.a();
		return obtain.set(pVector2);
	}

	/**
	 * Gives the vector back through the shared instance's c(), the same instance a() fetches from.
	 */
	public static void b(final Vector2 pVector2) {
		a_2.a.c(pVector2);
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
}
