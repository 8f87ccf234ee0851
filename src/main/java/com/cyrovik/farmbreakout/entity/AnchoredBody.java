package com.cyrovik.farmbreakout.entity;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * A physics entity wrapping an existing body
 */
public class AnchoredBody extends PhysicsEntity {

	public AnchoredBody(CollisionListener pManager, Body pBody) {
		// Wraps the given body instead of creating one, and passes false where the other entities
		// pass true.
		super(pManager, false, pBody);
	}

}
