/*
 * Line element: the outline is two points, (x1,y1) to (x2,y2), each coordinate defaulting to 0.
 * Because the outline is open, f skips the fill. f builds the body from the point array unless the
 * sprite fill is set. f's bounds update through a_3.b is not made, since b(Attributes) is
 * replaced.
 */
package org.anddev.andengine.e.c.a;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class e extends f {
	// ===========================================================
	// Constructors
	// ===========================================================

	public e(org.anddev.andengine.e.c.c level) {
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
		// Physics Line element.
		List<Vector2> pointsView = new ArrayList<Vector2>();
		pointsView.add(new Vector2(
				org.anddev.andengine.g.j.a(attributes,
						"x1",
						0.0F),
						org.anddev.andengine.g.j.a(attributes,
								"y1",
								0.0F)));

		pointsView.add(new Vector2(
				org.anddev.andengine.g.j.a(attributes,
						"x2",
						0.0F),
						org.anddev.andengine.g.j.a(attributes,
								"y2",
								0.0F)));
		// false marks the outline as open, and the stroke is drawn without closing it.
		f = new org.anddev.andengine.e.c.i(pointsView, false);
	}
}
