/*
 * An abstract base for the element builders. Its override of a(attributes, parent) reads three
 * flags: "andengine-physic", "andengine-hasshape" and "andengine-drawprimitives". When any of them
 * is set, it asks the subclass for a shape through c(attributes) and then for a body through
 * a(shape, attributes), and passes both to a_3 with the element id. The fourth flag, d(), is never
 * read from attributes here and is only set by subclasses through d(true). b(attributes, shape)
 * chooses fill and stroke values and passes them to the abstract fill and stroke methods.
 */
package org.anddev.andengine.e.c.a;

import com.badlogic.gdx.physics.box2d.Body;

import org.xml.sax.Attributes;

public abstract class c extends j {
	// ===========================================================
	// Fields
	// ===========================================================
	protected boolean c_3 = false;
	protected boolean b_3 = false;
	protected boolean d = false;
	protected boolean e = false;

	// ===========================================================
	// Constructors
	// ===========================================================

	public c(org.anddev.andengine.e.c.c level) {
		super(level);
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	public void a(Attributes pAttributes, org.anddev.andengine.e.c.b.g.c parent) {
		// The flags are set before c(pAttributes) runs, because subclasses read b(), c() and e()
		// while they build.
		super.a(pAttributes, parent);
		// Physics config
		b(org.anddev.andengine.g.j.a(pAttributes,
				"andengine-physic", false));
		a(org.anddev.andengine.g.j.a(pAttributes,
				"andengine-hasshape", false));
		c(org.anddev.andengine.g.j.a(pAttributes,
				"andengine-drawprimitives", false));

		// If none of the three flags is set, nothing is built or passed to a_3.
		if (a() || b() || c()) {
			// Set id
			final String id = org.anddev.andengine.g.j.a(pAttributes, "id");
			// Create sprite and shape
			final org.anddev.andengine.d.e.c primitive = c(pAttributes);
			// Create body for sprite
			final Body body = a(primitive, pAttributes);

			// The shape is passed on only when e() holds. Otherwise only the body goes to a_3, and
			// if both are null nothing is passed at all.
			final org.anddev.andengine.d.e.c shape = e() ? primitive
					: null;
			if (body != null || shape != null)
				this.a_3.a(id, shape, body);
		}
	}

	public void b(boolean physicEnabled) {
		this.c_3 = physicEnabled;
	}

	public boolean b() {
		return this.c_3;
	}

	protected void b(Attributes pAttributes,
			final org.anddev.andengine.d.e.c shape) {
		// When c() is true and a_3.c() is false, the colours come from the element's style
		// attribute. When a_3.c() is true, fill uses a_3.f() and a_3.h() if a_3.d() holds, and
		// stroke uses a_3.g(), a_3.i() and a_3.j() if a_3.e() holds.
		if (c() && !a_3.c()) {
			// Read & render styles
			final org.anddev.andengine.e.c.j styles = new org.anddev.andengine.e.c.j(
					pAttributes.getValue("style"));

			// Set Fill style
			final String fill = (String) styles
					.get("fill");
			// A fill of "none" skips the fill. The opacity defaults to 1.0.
			if (!fill.equals("none"))
				a(shape, org.anddev.andengine.e.c.b.c.a.d(fill),
						styles.getFloatValue(
								"fill-opacity",
								1.0F));

			// Set Stroke style
			final String stroke = (String) styles
					.get("stroke");
			// A stroke that is absent or "none" is skipped. Opacity defaults to 1.0 and width
			// defaults to 1.0.
			if (stroke != null && !stroke.equals("none"))
				a(shape, org.anddev.andengine.e.c.b.c.a.d(stroke),
						styles.getFloatValue(
								"stroke-opacity",
								1.0F),
						styles.getPixelValue(
								"stroke-width",
								1.0F));
		} else if (a_3.c()) {
			// Fill
			if (a_3.d()) {
				a(shape, a_3.f(),
						a_3.h());
			}
			// Stroke
			if (a_3.e()) {
				a(shape, a_3.g(),
						a_3.i(), a_3.j());
			}
		}
	}

	protected abstract Body a(final org.anddev.andengine.d.e.c shape,
			final Attributes pAttributes);

	protected abstract void a(org.anddev.andengine.d.e.c sprite, float colors[],
			float fillOpacity);

	protected abstract void a(org.anddev.andengine.d.e.c sprite,
			float colors[], float strokeOpacity, float strokeWidth);

	public void a(boolean hasShape) {
		this.b_3 = hasShape;
	}

	public boolean a() {
		return b_3;
	}

	protected abstract org.anddev.andengine.d.e.c c(final Attributes pAttributes);

	public void c(boolean drawPrimitives) {
		this.d = drawPrimitives;
	}

	public boolean c() {
		return d;
	}

	public void d(boolean spriteFill) {
		this.e = spriteFill;
	}

	public boolean d() {
		return e;
	}

	/**
	 * This is true when the sprite fill was set, when primitives are drawn, or when a_3.c() holds.
	 */
	public boolean e() {
		return this.d() || this.c()
				|| this.a_3.c();
	}
}
