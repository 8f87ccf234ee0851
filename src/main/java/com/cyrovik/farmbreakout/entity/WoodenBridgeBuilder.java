/*
 * Builds a bridge of wooden planks between (startX, startY) and (endX, endY) and keeps every
 * sprite it places for later recycling. The constructor lays a static start plate, a start pole
 * hanging distToDrop below it, a chain of planks each joined by a revolute joint to the body
 * before it, and an end pole. The last plank is static, so the chain is held at both ends. Sprites
 * come from spriteFactory and are stacked in segments in placement order, which recycleAll walks.
 */
package com.cyrovik.farmbreakout.entity;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.cyrovik.farmbreakout.PersistentSprite;
import com.cyrovik.farmbreakout.data.SpritePool;
import com.cyrovik.farmbreakout.data.SizeUtils;

import java.util.Stack;

import org.anddev.andengine.d.c_2;
import org.anddev.andengine.e.b.a.a_2;

public class WoodenBridgeBuilder {

	private Stack<PersistentSprite> segments;
	private SpritePool spriteFactory;

	public WoodenBridgeBuilder(float startX, float endX, float startY,
			float endY, org.anddev.andengine.e.b.a.d world,
			org.anddev.andengine.opengl.c.e.c bridgeImage,
			org.anddev.andengine.opengl.c.e.c poleTexture, c_2 playInterface,
			SpritePool spriteFactory, CollisionListener l) {
		this.segments = new Stack<PersistentSprite>();
		this.spriteFactory = spriteFactory;
		float theta = org.anddev.andengine.g.h.a((float) Math.atan((endY - startY)
				/ (endX - startX)));
		float splitLength = 28.5f;
		// The result of h.a over both endpoints (the same call that later gives distToEnd) is
		// divided by splitLength and truncated. For example, 100 gives 3.5 and so 3 planks: two
		// dynamic ones 28.5 long and a static last one covering the rest. Below 28.5 the count is
		// 0, the loop is skipped, and only the plate and poles are made. With a count of 1, the
		// single plank is both first and last, so it is static.
		int segmentCount = (int) ((org.anddev.andengine.g.h.a(startX, startY, endX,
				endY) / splitLength));
		float thickness = 7;
		// These also size the poles: each is distToDrop + thickness = 69 tall.
		float distToDrop = 62f;
		float poleWidth = SizeUtils.widthForTexture(poleTexture, distToDrop);

		FixtureDef fixt = org.anddev.andengine.e.b.a.c.a(1, .3f, .3f);
		RevoluteJointDef jointDef = new RevoluteJointDef();
		// The first plate is poleWidth long and static, and it is the body the first plank is
		// jointed to.
		PersistentSprite lastSprite = spriteFactory
				.obtain(startX, startY, poleWidth, thickness, bridgeImage.o(),
						"pWoodPlateEndTextureRegion", 0);
		segments.add(lastSprite);
		if (!lastSprite.y()) {
			playInterface.d(lastSprite);
		}
		lastSprite.c(0f, lastSprite.c() * 0.5f);
		lastSprite.m(theta);
		Body lastBody = org.anddev.andengine.e.b.a.c.a(world, lastSprite, BodyType.StaticBody, fixt);
		lastBody.setUserData(new PhysicsEntity(l, true, lastBody));
		world.a(new a_2(lastSprite, lastBody, true, true));

		// Poles are sprite-only: neither pole gets a body or a connector.
		PersistentSprite startPole = spriteFactory.obtain(startX, startY - distToDrop, poleWidth,
				distToDrop + thickness, poleTexture.o(),
				"pWoodPoleTextureRegion", 0);
		segments.add(startPole);
		if (!startPole.y()) {
			playInterface.d(startPole);
		}
		// The placeholder {50, 50} is replaced at i == 0 by the point the first plate returns from
		// f(poleWidth, 0), before it is read.
		float[] currentPoint = new float[] { 50f, 50f };

		for (int i = 0; i < segmentCount; i++) {
			if (i == 0) {
				// start from the end of the first plate
				currentPoint = lastSprite.f(poleWidth, 0);
			}

			Body segmentBody;
			// Only the last plank is static, and its length is distToEnd from currentPoint rather
			// than splitLength, so the chain ends at the end point.
			if (i == segmentCount - 1) {
				// last one reaches the end point and is static
				float distToEnd = org.anddev.andengine.g.h.a(currentPoint[0],
						currentPoint[1], endX, endY);
				lastSprite = spriteFactory.obtain(currentPoint[0],
						currentPoint[1], distToEnd, thickness,
						bridgeImage.o(),
						"pWoodPlateEndTextureRegion", 0);
				lastSprite.e(lastSprite.g() * 0.5f,
						lastSprite.c() * 0.5f);
				lastSprite.c(0f, lastSprite.c() * 0.5f);
				lastSprite.m(theta);
				segmentBody = org.anddev.andengine.e.b.a.c.a(world, lastSprite,
						BodyType.StaticBody, fixt);

			} else {
				lastSprite = spriteFactory.obtain(currentPoint[0],
						currentPoint[1], splitLength, thickness, bridgeImage.o(),
						"pWoodPlateEndTextureRegion", 0);

				lastSprite.e(lastSprite.g() * 0.5f,
						lastSprite.c() * 0.5f);
				lastSprite.c(0f, lastSprite.c() * 0.5f);
				lastSprite.m(theta);
				segmentBody = org.anddev.andengine.e.b.a.c.a(world, lastSprite,
						BodyType.DynamicBody, fixt);

			}
			a_2 connector = new a_2(lastSprite,
					segmentBody, true, true);
			world.a(connector);

			lastSprite.e(true);

			// The next plank starts at the point this plank returns from f(splitLength, 0), so
			// each plank's position depends on the one before it.
			currentPoint = lastSprite.f(splitLength, 0);
			// jointDef is reused: initialize overwrites both bodies and the anchor before each joint
			// is made, joining each plank to the previous body at the plank's center.
			jointDef.initialize(lastBody, segmentBody,
					segmentBody.getWorldCenter());
			world.a(jointDef);

			segmentBody.setUserData(new PhysicsEntity(l, true, segmentBody));
			// Moving lastBody forward makes the next joint link to this plank; before the loop it
			// holds the start plate's body.
			lastBody = segmentBody;
			segments.add(lastSprite);
			if (!lastSprite.y()) {
				playInterface.d(lastSprite);
			}
		}
		lastSprite = spriteFactory.obtain(endX, endY - distToDrop, poleWidth,
				thickness + distToDrop, poleTexture.o(),
				"pWoodPoleTextureRegion", 0);
		segments.add(lastSprite);
		if (!lastSprite.y()) {
			playInterface.d(lastSprite);
		}
	}

	/**
	 * Hands every recorded sprite to recycle; segments itself is left unchanged.
	 */
	public void recycleAll() {
		// Sprites are recycled in placement order: start plate, start pole, planks, end pole.
		for (int i = 0; i < segments.size(); i++) {
			spriteFactory.recycle(segments.get(i));
		}
	}
}
