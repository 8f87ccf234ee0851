// Stand-in for the AndEngine Box2D extension's PhysicsConnector (obfuscated e.b.a.a_2): moves a shape to its body, 32 px per metre, shape centre on the body position.
package org.anddev.andengine.e.b.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class a_2 {
	final org.anddev.andengine.d.e.c shape;
	final Body body;
	private final boolean updatePosition;
	private final boolean updateRotation;

	public a_2(final org.anddev.andengine.d.e.c pShape, final Body pBody) {
		this(pShape, pBody, true, true);
	}

	public a_2(final org.anddev.andengine.d.e.c pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.shape = pShape;
		this.body = pBody;
		this.updatePosition = pUpdatePosition;
		this.updateRotation = pUpdateRotation;
	}

	/** onUpdate */
	public void a_(final float pSecondsElapsed) {
		if (this.updatePosition) {
			final Vector2 position = this.body.getPosition();
			this.shape.b(position.x * 32f - this.shape.g() * 0.5f, position.y * 32f - this.shape.c() * 0.5f);
		}
		if (this.updateRotation) {
			this.shape.m((float) Math.toDegrees(this.body.getAngle()));
		}
	}
}
