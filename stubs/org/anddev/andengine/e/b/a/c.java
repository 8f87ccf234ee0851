// Stand-in for the AndEngine Box2D extension's PhysicsFactory (obfuscated e.b.a.c): fixtures and bodies from shapes, at 32 px per metre.
package org.anddev.andengine.e.b.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.List;

public class c {
	/** createFixtureDef(density, elasticity, friction) */
	public static FixtureDef a(final float pDensity, final float pElasticity, final float pFriction) {
		return a(pDensity, pElasticity, pFriction, false);
	}

	public static FixtureDef a(final float pDensity, final float pElasticity, final float pFriction, final boolean pSensor) {
		final FixtureDef def = new FixtureDef();
		def.density = pDensity;
		def.restitution = pElasticity;
		def.friction = pFriction;
		def.isSensor = pSensor;
		return def;
	}

	/** A body of the type at the shape's scene centre, turned as the shape. */
	private static Body body(final d pWorld, final org.anddev.andengine.d.e.c pShape, final BodyType pType) {
		final BodyDef def = new BodyDef();
		def.type = pType;
		final float[] center = pShape.S();
		def.position.x = center[0] / 32f;
		def.position.y = center[1] / 32f;
		def.angle = (float) Math.toRadians(pShape.C());
		return pWorld.a(def);
	}

	/** createBoxBody: the shape's scaled size */
	public static Body a(final d pWorld, final org.anddev.andengine.d.e.c pShape, final BodyType pType, final FixtureDef pFixtureDef) {
		final Body body = body(pWorld, pShape, pType);
		final PolygonShape box = new PolygonShape();
		box.setAsBox(pShape.n() * 0.5f / 32f, pShape.o() * 0.5f / 32f);
		pFixtureDef.shape = box;
		body.createFixture(pFixtureDef);
		box.dispose();
		return body;
	}

	/** createCircleBody: radius half the shape's scaled width */
	public static Body b(final d pWorld, final org.anddev.andengine.d.e.c pShape, final BodyType pType, final FixtureDef pFixtureDef) {
		final Body body = body(pWorld, pShape, pType);
		final CircleShape circle = new CircleShape();
		circle.setRadius(pShape.n() * 0.5f / 32f);
		pFixtureDef.shape = circle;
		body.createFixture(pFixtureDef);
		circle.dispose();
		return body;
	}

	/** createPolygonBody: vertices in metres around the shape's centre */
	public static Body a(final d pWorld, final org.anddev.andengine.d.e.c pShape, final Vector2[] pVertices, final BodyType pType, final FixtureDef pFixtureDef) {
		final Body body = body(pWorld, pShape, pType);
		final PolygonShape polygon = new PolygonShape();
		polygon.set(pVertices);
		pFixtureDef.shape = polygon;
		body.createFixture(pFixtureDef);
		polygon.dispose();
		return body;
	}

	/** createTrianglulatedBody: one triangle fixture per three vertices, in metres around the shape's centre */
	public static Body a(final d pWorld, final org.anddev.andengine.d.e.c pShape, final List pTriangleVertices, final BodyType pType, final FixtureDef pFixtureDef) {
		final Body body = body(pWorld, pShape, pType);
		final PolygonShape polygon = new PolygonShape();
		final Vector2[] triangle = new Vector2[3];
		for (int i = 0; i + 2 < pTriangleVertices.size(); i += 3) {
			triangle[0] = (Vector2) pTriangleVertices.get(i);
			triangle[1] = (Vector2) pTriangleVertices.get(i + 1);
			triangle[2] = (Vector2) pTriangleVertices.get(i + 2);
			polygon.set(triangle);
			pFixtureDef.shape = polygon;
			body.createFixture(pFixtureDef);
		}
		polygon.dispose();
		return body;
	}
}
