// Stand-in for the AndEngine Box2D extension's PhysicsConnectorManager (e.b.a): the world's connectors, updated after each step.
package org.anddev.andengine.e.b.a;

import java.util.ArrayList;

public class b extends ArrayList<a_2> {
	/** findPhysicsConnectorByShape: null when the shape has none */
	public a_2 a(final org.anddev.andengine.d.e.c pShape) {
		for (final a_2 connector : this) {
			if (connector.shape == pShape) {
				return connector;
			}
		}
		return null;
	}

	/** onUpdate */
	public void a_(final float pSecondsElapsed) {
		for (int i = 0; i < this.size(); i++) {
			this.get(i).a_(pSecondsElapsed);
		}
	}
}
