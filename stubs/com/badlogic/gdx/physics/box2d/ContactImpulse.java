// Stand-in for libgdx Box2D's ContactImpulse: passed to ContactListener.postSolve; the game reads nothing from it.
package com.badlogic.gdx.physics.box2d;

/**
 * Holds nothing, unlike libgdx's ContactImpulse, which gives the normal and tangent impulses.
 */
public class ContactImpulse {
	ContactImpulse() {
	}
}
