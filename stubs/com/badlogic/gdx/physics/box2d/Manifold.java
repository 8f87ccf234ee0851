// Stand-in for libgdx Box2D's Manifold: passed to ContactListener.preSolve; the game reads nothing from it.
package com.badlogic.gdx.physics.box2d;

/**
 * Holds nothing, unlike libgdx's Manifold, which gives the contact points, normal and type.
 */
public class Manifold {
	Manifold() {
	}
}
