/*
 * Builds a circle element on top of the path element f. When g.d() equals g.e(), the sprite or
 * shape and the body are built straight from cx, cy and r. Otherwise f's outline-based versions
 * are used. The outline in b(Attributes) is built only when primitives are drawn, either because
 * this element asks for it or because a_3.c() is true.
 */
package org.anddev.andengine.e.c.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class b extends f {
	// ===========================================================
	// Constructors
	// ===========================================================

	public b(org.anddev.andengine.e.c.c level) {
		super(level);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	private boolean isUniformlyScaled() {
		// This is an exact float comparison between g.d() and g.e().
		return g.d() == g.e();
	}

	@Override
	protected Body a(org.anddev.andengine.d.e.c sprite, Attributes attributes) {
		Body body = null;
		if (sprite != null) {
			// On the unequal branch, f's version builds the body from the outline. The branch
			// below skips f.isValid() and the setTransform step. The default body type index 0
			// selects BodyType.StaticBody, and an index above 2 throws
			// ArrayIndexOutOfBoundsException.
			if (!isUniformlyScaled())
				body = super.a(sprite, attributes);
			else {
				if (super.b() && a_3.a != null) {
					body = org.anddev.andengine.e.b.a.c.b(
							a_3.a,
							sprite,
							BodyType.values()[org.anddev.andengine.g.j.a(attributes,
									"andengine-bodytype", 0)],
									super.a(attributes));
					// Set body attributes.
					super.a(attributes, body);
					// Set mass data. Create physic connector.
					super.a(attributes, sprite, body);
				} else if (super.e())
					super.a(attributes, sprite);
			}
		}
		return body;
	}

	@Override
	public void a(Attributes pAttributes, org.anddev.andengine.e.c.b.g.c parent) {
		super.a(pAttributes, parent);
	}

	@Override
	protected void b(Attributes attributes) {
		// AndEngine Circle element.
		ArrayList<Vector2> pointsView = new ArrayList<Vector2>();
		// Defaults: 10 segments, centre (cx,cy), r used for both radii, and a range from 0 to 360.
		// The outline is closed.
		org.anddev.andengine.e.c.b.a2.b.a(
				pointsView,
				org.anddev.andengine.g.j.a(attributes,
						"andengine-curvesegments", 10),
						new Vector2(org.anddev.andengine.g.j.a(attributes,
								"cx", 0.0F),
								org.anddev.andengine.g.j.a(attributes,
										"cy", 0.0F)),
										org.anddev.andengine.g.j.a(attributes,
												"r", 0.0F),
												org.anddev.andengine.g.j.a(attributes,
														"r", 0.0F),
														0.0F,
														0.0F,
														360.0F);
		f = new org.anddev.andengine.e.c.i(pointsView, true);
	}

	@Override
	protected org.anddev.andengine.d.e.c c(Attributes attributes) {
		org.anddev.andengine.d.e.c circle = null;
		if (!isUniformlyScaled())
			circle = super.c(attributes);
		else {
			final String path = org.anddev.andengine.g.j.a(attributes,
					"andengine-spritesrc", "");

			if (!"".equals(path) && !a_3.c()
					&& a_3.c != null) {
				final float r = org.anddev.andengine.g.j
						.a(attributes, "r",
								0.0F);
				// The box is placed at (cx−r, cy−r) with a size of 2r by 2r. For example, cx=50,
				// cy=40, r=10 gives (40,30) and 20×20.
				circle = super.a(attributes, path, org.anddev.andengine.g.j.a(
						attributes, "cx",
						0.0F)
						- r,
						org.anddev.andengine.g.j.a(attributes, "cy",
								0.0F)
								- r, 2 * r, 2 * r,
								0.0F);
				super.d(true);
			}
			else if (super.b() || super.e()) {
				// Set circle with info.
				final float r = org.anddev.andengine.g.j
						.a(attributes, "r",
								0.0F);
				circle = new org.anddev.andengine.d.c.d(org.anddev.andengine.g.j.a(
						attributes, "cx",
						0.0F)
				- r,
				org.anddev.andengine.g.j.a(attributes, "cy",
						0.0F)
				- r, 2 * r, 2 * r);
				circle.b(0.0F);
			}
			// circle can still be null here, when no sprite path applies and both super.b() and
			// super.e() are false.
			g.a(circle);

			// f is needed only when c() or a_3.c() holds. Those are the only cases in which
			// super.b(attributes, circle) calls the fill and stroke methods that read f.
			if (super.c() || a_3.c())
				this.b(attributes);
			super.b(attributes, circle);
		}
		return circle;
	}
}
