/*
 * Subclass of a whose overridden b() yields a new Vector2 by calling a(); a_2 keeps one static
 * instance of it. Each call allocates, so every result starts at (0, 0) and shares no state with
 * earlier results.
 */
package org.anddev.andengine.e.b.a.a;

import com.badlogic.gdx.math.Vector2;

import org.anddev.andengine.g.b.a;

class b extends a {
	// ===========================================================
	// Constants
	// ===========================================================

	// ===========================================================
	// Fields
	// ===========================================================

	// ===========================================================
	// Constructors
	// ===========================================================

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	protected Vector2 a() {
		return new Vector2();
	}

	@Override
	protected Object b() {
		// Goes through a() rather than constructing directly, so a subclass that overrides a()
		// changes what b() produces.
		return this.a();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
}
