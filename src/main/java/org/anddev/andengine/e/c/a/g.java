/*
 * Polyline element: the "points" attribute is parsed into an open outline, and everything else
 * comes from f. Because the outline is open, no fill is drawn, and the body uses f's point-array
 * branch unless the sprite fill is set.
 */
package org.anddev.andengine.e.c.a;

import org.xml.sax.Attributes;

public class g extends f {
	// ===========================================================
	// Constructors
	// ===========================================================

	public g(org.anddev.andengine.e.c.c level) {
		super(level);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void a(Attributes pAttributes, org.anddev.andengine.e.c.b.g.c parent) {
		super.a(pAttributes, parent);
	}

	@Override
	protected void b(Attributes attributes) {
		// Polyline element: open path.
		f = new org.anddev.andengine.e.c.i(org.anddev.andengine.e.c.b.c.a.c(org.anddev.andengine.g.j
				.a(attributes, "points")), false);
	}
}
