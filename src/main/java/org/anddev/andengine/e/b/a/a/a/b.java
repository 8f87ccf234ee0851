/*
 * Declares one operation that takes a polygon's vertex list and returns a list; the ear-clipping
 * class a in this package implements it, returning three Vector2 copies per triangle.
 */
package org.anddev.andengine.e.b.a.a.a;

import java.util.List;

public interface b {
	// ===========================================================
	// Final Fields
	// ===========================================================

	// ===========================================================
	// Methods
	// ===========================================================

	public List a(List pPolygonVertices);

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
}
