/*
 * Polygon element: the "points" attribute is parsed into a closed outline, so f draws its fill and
 * builds the body from the outline's path data. Everything else is inherited.
 */
package org.anddev.andengine.e.c.a;

import org.xml.sax.Attributes;

public class h extends f {

	// ===========================================================
	// Constructors
	// ===========================================================

	public h(org.anddev.andengine.e.c.c level) {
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
		// Polygon element: closed path.
		f = new org.anddev.andengine.e.c.i(org.anddev.andengine.e.c.b.c.a.c(org.anddev.andengine.g.j
				.a(attributes, "points")), true);
	}
}
