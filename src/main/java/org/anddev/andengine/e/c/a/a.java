/*
 * Builds scene objects from the attributes of a parsed element: sprites in three forms taken from
 * an image path, a textured shape outlined by a parsed path, and the setup of a Box2D body for
 * either one. Each "andengine-*" value is read through org.anddev.andengine.g.j.a with a default,
 * so an absent attribute takes the default given at the call. Subclasses in this package call
 * these helpers in a fixed order. They build the sprite or shape first. If physics is on, they
 * next create a body with the fixture from a(Attributes), apply the body flags and then the mass
 * data and connector. Otherwise they attach a motion handler. The object given to the constructor,
 * a_3, supplies textures and receives the body connectors.
 */
package org.anddev.andengine.e.c.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;

import java.util.List;

import org.anddev.andengine.d.f.a_2;
import org.anddev.andengine.opengl.c.f_2;
import org.xml.sax.Attributes;

public class a {
	// ===========================================================
	// Fields
	// ===========================================================

	protected final org.anddev.andengine.e.c.c a_3;

	// ===========================================================
	// Constructors
	// ===========================================================

	public a(org.anddev.andengine.e.c.c scene) {
		// a_3 is read by the sprite, path-shape and connector helpers below, so it has to be
		// non-null before any of them is called.
		this.a_3 = scene;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected org.anddev.andengine.d.e.c a(Attributes pAttributes, String path,
			float createX, float createY, float width, float heigth, float angle) {
		// Scale overload: it uses 1 for both sx and sy, so the sprite keeps the given width and
		// height.
		return a(pAttributes, path, createX, createY,
				width, heigth, angle, 1, 1);
	}

	protected org.anddev.andengine.d.e.c a(
			Attributes pAttributes, String path,
			float createX, float createY, float width, float heigth, float angle, float sx, float sy) {

		// The same texture option, default 0, is used for the lookup in a_3.a and again in
		// sharedShape.a(textureOption) when the region is built, so both calls refer to one
		// texture.
		final int textureOption = org.anddev.andengine.g.j.a(pAttributes,
				"andengine-spritetextureoption", 0);
		org.anddev.andengine.e.c.b.f.a sharedShape = this.a_3.a(path,
				textureOption, org.anddev.andengine.opengl.c.b.b.RGBA_8888);
		org.anddev.andengine.d.f.c result = null;
		switch (org.anddev.andengine.g.j.a(pAttributes,
				"andengine-spritetype", 0)) {
		// default falls through to case 0, so an unknown type such as 5 also gives a plain sprite,
		// and result is always set after the switch.
		default:
		case 0:
			result = this.a_3.p().obtainSprite(createX,
					createY, org.anddev.andengine.opengl.c.a.a.c.a(sharedShape.a(textureOption),
							sharedShape.a(), 0, 0), path, width,
							heigth);
			break;
		// The tile grid defaults to 1 column by 1 row, and the start tile defaults to 0.
		case 1:
			// Tiled sprite
			result = new org.anddev.andengine.d.f.e(createX, createY, width, heigth,
					org.anddev.andengine.opengl.c.a.a.c.a(sharedShape.a(textureOption),
							sharedShape.a(), 0, 0,
							org.anddev.andengine.g.j.a(pAttributes,
									"andengine-tilecols", 1),
									org.anddev.andengine.g.j.a(pAttributes,
											"andengine-tilerows", 1)));
			((org.anddev.andengine.d.f.e)result)
			.b(org.anddev.andengine.g.j.a(pAttributes,
					"andengine-starttile",
					0));
			break;
		case 2:
			// tileCols and tileRows are kept in locals so the default animation end tile can be
			// worked out. For example, 4 columns by 2 rows gives an end tile of 8 when
			// "andengine-animation-endtile" is absent. Looping defaults to true.
			int tileCols, tileRows;
			tileCols = org.anddev.andengine.g.j.a(pAttributes,
					"andengine-tilecols", 1);
			tileRows = org.anddev.andengine.g.j.a(pAttributes,
					"andengine-tilerows", 1);
			result = new a_2(createX, createY, width, heigth,
					org.anddev.andengine.opengl.c.a.a.c.a(sharedShape.a(textureOption),
							sharedShape.a(), 0, 0, tileCols,
							tileRows));
			((a_2)result).b(org.anddev.andengine.g.j.a(pAttributes,
					"andengine-starttile", 0));
			// Has animation?
			if (org.anddev.andengine.g.j.a(pAttributes,
					"andengine-has-animation", false)) {
				((a_2)result).a(
						org.anddev.andengine.e.c.b.c.a.a(org.anddev.andengine.g.j.a(pAttributes,
								"andengine-animation-duration")),
								org.anddev.andengine.g.j.a(pAttributes,
										"andengine-animation-starttile",
										0), org.anddev.andengine.g.j.a(pAttributes,
												"andengine-animation-endtile",
												tileCols * tileRows), org.anddev.andengine.g.j.a(
														pAttributes,
														"andengine-animation-loop", true));
			}

			break;
		}
		// Opacity comes from the "opacity" entry of the style attribute and defaults to 1.0. The
		// angle and scale that follow are applied to every sprite type.
		result.b(new org.anddev.andengine.e.c.j(
				pAttributes.getValue("style"))
		.getFloatValue("opacity", 1.0F));
		result.m(angle);
		result.d(sx, sy);
		return result;
	}

	protected org.anddev.andengine.d.e.c a(Attributes attributes, String path,
			org.anddev.andengine.e.c.i parser) {
		org.anddev.andengine.e.c.b.f.a usedShape = null;
		org.anddev.andengine.opengl.c.a.a.a_2 source = null;
		// When a_3.a(path) is false, a new source is built. Each side is
		// org.anddev.andengine.g.h.b applied to the image's a() and b() values, the image is
		// placed at 0,0, and the source is registered under option 4. Otherwise the existing
		// option-4 source is fetched. Both branches leave usedShape and source set.
		if (!a_3.a(path)) {
			org.anddev.andengine.opengl.c.a.a.a.a bsource = new org.anddev.andengine.opengl.c.a.a.a.a(
					a_3.b_4, path);
			source = new org.anddev.andengine.opengl.c.a.a.a_2(org.anddev.andengine.g.h.b(bsource.a()),
					org.anddev.andengine.g.h.b(bsource.b()),
					f_2.d);
			source.a(new org.anddev.andengine.opengl.c.a.a.a.a(
					a_3.b_4, path, 0, 0), 0, 0);
			usedShape = a_3.a(path, 4,
					source);
		} else {
			usedShape = a_3.a(path, 4,
					(org.anddev.andengine.opengl.c.a.a.a_2) null);
			source = usedShape.a(4);
		}

		// Height comes from usedShape.a().b() and width from usedShape.a().a(). The vertex data
		// below uses both as the texture region from 0,0.
		int paddedH = org.anddev.andengine.g.h.b(usedShape.a().b());
		int paddedW = org.anddev.andengine.g.h.b(usedShape.a().a());

		// Convert path vertices to float array.
		List<Vector2> pathData = parser.getPathData();
		// The points are flattened to x,y pairs. Three points give six floats [x0,y0,x1,y1,x2,y2],
		// and an empty path gives an empty array.
		float mPathCoords[] = new float[pathData.size() * 2];
		int vid = 0;
		for (int i = 0; i < pathData.size(); ++i) {
			mPathCoords[vid++] = pathData.get(i).x;
			mPathCoords[vid++] = pathData.get(i).y;
		}
		org.anddev.andengine.opengl.c.e.b vbo = org.anddev.andengine.opengl.c.e.d.a(source,
				0, 0, paddedW, paddedH,
				mPathCoords);

		// The shape is placed at the outline bounds' A() and B() values. The same coordinate array
		// is used for its vertices and for the texture data built above.
		org.anddev.andengine.d.e.c shape = new org.anddev.andengine.d.c.c(parser.getBounds()
				.A(), parser.getBounds().B(),
				mPathCoords, vbo, true, parser.getBounds());
		// Set stroke color
		final String strokeColor = (String) new org.anddev.andengine.e.c.j(
				attributes.getValue("style"))
		.get("stroke");
		// A stroke of "none", or none given, leaves the shape without a stroke colour.
		if (strokeColor != null && !strokeColor.equals("none"))
			shape.a(org.anddev.andengine.e.c.b.c.a.d(strokeColor));
		shape.e(true);
		return shape;
	}

	/**
	 * Defaults when an attribute is absent: awake true, sleeping allowed true, bullet false,
	 * active true, linear and angular velocity 0, fixed rotation false, user data null.
	 */
	protected void a(Attributes attributes, Body body) {
		body.setAwake(org.anddev.andengine.g.j.a(attributes,
				"andengine-isawake", true));
		body.setSleepingAllowed(org.anddev.andengine.g.j.a(
				attributes, "andengine-issleepingallowed", true));
		body.setBullet(org.anddev.andengine.g.j.a(attributes,
				"andengine-isbullet", false));
		body.setActive(org.anddev.andengine.g.j.a(attributes,
				"andengine-isactive", true));
		body.setLinearVelocity(new Vector2(org.anddev.andengine.g.j.a(attributes,
				"andengine-velocityx", 0.0F), org.anddev.andengine.g.j.a(attributes,
						"andengine-velocityy", 0.0F)));
		body.setAngularVelocity(org.anddev.andengine.g.j.a(
				attributes, "andengine-angularvelocity", 0.0F));
		body.setFixedRotation(org.anddev.andengine.g.j.a(attributes,
				"andengine-fixedrotation", false));
		body.setUserData(org.anddev.andengine.g.j.a(attributes, "andengine-userdata", null));
	}

	/**
	 * This is the motion path used without physics. A handler is attached only if at least one of
	 * the five values is non-zero. For example, "andengine-velocityx"=2 alone gives velocity
	 * (2,0), angular velocity 0 and acceleration (0,0). With all five at zero the shape is left
	 * untouched.
	 */
	protected void a(Attributes attributes, org.anddev.andengine.d.e.c shape) {
		final float velocityX = org.anddev.andengine.g.j.a(attributes,
				"andengine-velocityx", 0.0F);
		final float velocityY = org.anddev.andengine.g.j.a(attributes,
				"andengine-velocityy", 0.0F);
		final float accelX = org.anddev.andengine.g.j.a(attributes,
				"andengine-accelerationx", 0.0F);
		final float accelY = org.anddev.andengine.g.j.a(attributes,
				"andengine-accelerationy", 0.0F);
		final float angularVelocity = org.anddev.andengine.g.j
				.a(attributes, "andengine-angularvelocity", 0.0F);
		// Has motion?
		if (velocityX != 0 || velocityY != 0 || angularVelocity != 0
				|| accelX != 0 || accelY != 0) {
			org.anddev.andengine.c.b.a.a physicsHandler = new org.anddev.andengine.c.b.a.a(shape);
			shape.a(physicsHandler);
			physicsHandler.a(velocityX, velocityY);
			physicsHandler.c(angularVelocity);
			physicsHandler.b(accelX, accelY);
		}
	}

	protected void a(Attributes attributes, org.anddev.andengine.d.e.c shape,
			Body body) {
		// Static bodies are skipped entirely. They get no mass data and no connector, so their
		// shape is not updated from the body.
		if (body.getType() != BodyType.StaticBody) {
			// Set mass data.
			final MassData massData = new MassData();
			// Each mass value defaults to the body's own current value, so only the attributes
			// given override it. For example, "andengine-mass"=3 alone keeps the body's local
			// centre and inertia.
			massData.center.set(org.anddev.andengine.g.j.a(attributes,
					"andengine-masscenterx",
					body.getLocalCenter().x), org.anddev.andengine.g.j.a(attributes,
							"andengine-masscentery",
							body.getLocalCenter().y));
			massData.mass = org.anddev.andengine.g.j.a(attributes, "andengine-mass",
					body.getMass());
			massData.I = org.anddev.andengine.g.j.a(attributes,
					"andengine-rotationalinertia", body.getInertia());
			body.setMassData(massData);

			// Binding body and shape
			a_3.a.a(new org.anddev.andengine.e.b.a.a_2(shape, body, org.anddev.andengine.g.j.a(
					attributes, "andengine-updateposition", true), org.anddev.andengine.g.j
					.a(attributes, "andengine-updaterotation", true)));
		}

	}

	/**
	 * Density, elasticity and friction default to 0, and the sensor flag defaults to false.
	 */
	protected FixtureDef a(Attributes attributes) {
		return org.anddev.andengine.e.b.a.c.a(
				org.anddev.andengine.g.j.a(attributes,
						"andengine-density", 0.0F),
						org.anddev.andengine.g.j.a(attributes,
								"andengine-elasticity", 0.0F),
								org.anddev.andengine.g.j.a(attributes,
										"andengine-friction", 0.0F),
										org.anddev.andengine.g.j.a(attributes,
												"andengine-issensor", false));
	}
}
