// Stand-in for libgdx Box2D's Contact: a view of a JBox2D contact.
package com.badlogic.gdx.physics.box2d;

public class Contact {
	private final org.jbox2d.dynamics.contacts.Contact c;

	Contact(org.jbox2d.dynamics.contacts.Contact c) {
		this.c = c;
	}

	public Fixture getFixtureA() {
		return (Fixture) c.getFixtureA().getUserData();
	}

	public Fixture getFixtureB() {
		return (Fixture) c.getFixtureB().getUserData();
	}

	public boolean isTouching() {
		return c.isTouching();
	}
}
