// Stand-in for libgdx Box2D's Filter: the collision group of a fixture.
package com.badlogic.gdx.physics.box2d;

public class Filter {
	/**
	 * Only the group index is kept; libgdx's Filter also has categoryBits and maskBits.
	 */
	public short groupIndex;
}
