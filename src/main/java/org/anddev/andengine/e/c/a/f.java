package org.anddev.andengine.e.c.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.List;

import org.xml.sax.Attributes;

/**
 * Path element, and the base for the other outline elements. f holds the parsed outline, and spriteFill
 * the "andengine-spritefill" flag read in c().
 */
public class f extends c {
	// ===========================================================
	// Fields
	// ===========================================================

	protected org.anddev.andengine.e.c.i f = null;

	private boolean spriteFill;

	// ===========================================================
	// Constructors
	// ===========================================================

	public f(org.anddev.andengine.e.c.c level) {
		super(level);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected Body a(org.anddev.andengine.d.e.c sprite, Attributes attributes) {
		Body body = null;
		if (sprite != null) {
			// Nothing is built when f.isValid() is false.
			if (f.isValid()) {
				if (super.b() && a_3.a != null) {
					// If f.isClosed() is false and there is no sprite fill, the body comes from d.a.b
					// with f.getTransformedPointsArray(g). Otherwise it comes from b.a.c.a with
					// f.getTransformedPathData(g).
					if (!f.isClosed() && !spriteFill)
						body = org.anddev.andengine.e.c.b.d.a.b(
								a_3.a,
								sprite,
								f.getTransformedPointsArray(g),
								BodyType.values()[org.anddev.andengine.g.j.a(attributes,
										"andengine-bodytype", 0)],
										super.a(attributes));
					else
						body = org.anddev.andengine.e.b.a.c.a(
								a_3.a,
								sprite,
								f.getTransformedPathData(g),
								BodyType.values()[org.anddev.andengine.g.j.a(attributes,
										"andengine-bodytype", 0)],
										super.a(attributes));
					super.a(attributes, body);
					// Keeps the world centre and takes the angle from the sprite, so body and
					// sprite start aligned.
					body.setTransform(body.getWorldCenter(), org.anddev.andengine.g.h
							.b(sprite.C()));
					// Set mass data. Create physic connector.
					super.a(attributes, sprite, body);
				} else if (super.e())
					super.a(attributes, sprite);
			}
		}
		return body;
	}

	@Override
	protected void a(org.anddev.andengine.d.e.c sprite,
			float colors[], float fillOpacity) {
		// Filled only when f.isClosed() holds and no sprite fill is used.
		if (!f.isClosed() || spriteFill)
			return;
		List<Vector2> points = f.getPathData();
		float coords[] = new float[6];
		// Points are read as consecutive triangles, e.g. 9 points give 3. A count that is not a
		// multiple of 3 throws IndexOutOfBoundsException.
		for (int i = 0; i < points.size(); i += 3) {
			coords[0] = points.get(i).x;
			coords[1] = points.get(i).y;
			coords[2] = points.get(i + 1).x;
			coords[3] = points.get(i + 1).y;
			coords[4] = points.get(i + 2).x;
			coords[5] = points.get(i + 2).y;
			org.anddev.andengine.e.c.b.e.b area = new org.anddev.andengine.e.c.b.e.b(0.0F, 0.0F, coords);
			// Only the first three colour values are used. Alpha comes from fillOpacity.
			area.a(colors[0], colors[1], colors[2], fillOpacity);
			sprite.d(area);
		}
	}

	@Override
	protected void a(org.anddev.andengine.d.e.c sprite,
			float colors[], float strokeOpacity, float strokeWidth) {
		org.anddev.andengine.e.c.b.e.a.a(f.getPointsArray(),
				sprite, colors, strokeOpacity, strokeWidth, f.isClosed());
	}

	@Override
	public void a(Attributes pAttributes, org.anddev.andengine.e.c.b.g.c parent) {
		super.a(pAttributes, parent);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected void b(Attributes attributes) {
		// Path element.
		f = new org.anddev.andengine.e.c.i(org.anddev.andengine.g.j.a(
				attributes, "d"),
				org.anddev.andengine.g.j.a(attributes,
						"andengine-curvesegments", 4));
		// Expand the texture source bounds.
		a_3.b(
				f.getBounds().A(),
				f.getBounds().B(), f.getBounds().A()
				+ f.getBounds().g(),
				f.getBounds().B() + f.getBounds().c());
	}

	@Override
	protected org.anddev.andengine.d.e.c c(Attributes attributes) {
		org.anddev.andengine.d.e.c areaSprite = null;
		// b() must run first so that f is set before f.isValid() is read. spriteFill must be set before a()
		// builds the body, since a() reads it.
		b(attributes);
		spriteFill = org.anddev.andengine.g.j.a(attributes,
				"andengine-spritefill", false);
		if (f.isValid()) {
			final String path = org.anddev.andengine.g.j.a(attributes,
					"andengine-spritesrc", "");

			// A sprite fill textures across the outline itself. Otherwise the sprite takes the
			// outline's position, size, rotation and scale.
			if (spriteFill && a_3.c != null
					&& !a_3.c() && !"".equals(path)) {
				areaSprite = super.a(attributes, path, f);
				super.d(true);
			} else if (!spriteFill && !"".equals(path)
					&& !a_3.c() && a_3.c != null) {
				areaSprite = super
						.a(attributes, path, f
								.getBounds().A(),
								f.getBounds().B(), f
								.getBounds().g(),
								f.getBounds().c(),
								f.getBounds().C(),
								f.getBounds().G(),
								f.getBounds().H());
				super.d(true);
			}
			// Use the bounds shape itself.
			else if (!spriteFill && super.b()
					|| super.e()) {
				areaSprite = f.getBounds();
				areaSprite.b(
						0.0F);
			}
			g.a(areaSprite);
			super.b(attributes, areaSprite);
		}
		return areaSprite;
	}
}
