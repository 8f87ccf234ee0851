/*
 * Ellipse element: only the outline step is overridden, and the shape, body and styling are all
 * inherited from f. Because f's own b(Attributes) is replaced, the a_3.b bounds update made there
 * is not done for ellipses.
 */
package org.anddev.andengine.e.c.a;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class d extends f {
	// ===========================================================
	// Constructors
	// ===========================================================

	public d(org.anddev.andengine.e.c.c level) {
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
		// AndEngine Ellipse element.
		ArrayList<Vector2> pointsView = new ArrayList<Vector2>();
		// Segments default to 4. The centre is (cx,cy), the radii are rx and ry, and the range
		// runs from 0 to 360.
		org.anddev.andengine.e.c.b.a2.b.a(
				pointsView,
				org.anddev.andengine.g.j.a(attributes,
						"andengine-curvesegments", 4),
						new Vector2(org.anddev.andengine.g.j.a(attributes,
								"cx", 0.0F),
								org.anddev.andengine.g.j.a(attributes,
										"cy", 0.0F)),
										org.anddev.andengine.g.j.a(attributes,
												"rx", 0.0F),
												org.anddev.andengine.g.j.a(attributes,
														"ry", 0.0F),
														0.0F,
														0.0F,
														360.0F);
		// The outline is closed, so f's fill method draws it and the body comes from f's
		// closed-outline branch.
		f = new org.anddev.andengine.e.c.i(pointsView, true);
	}
}
