// Stand-in for libgdx Box2D's Fixture: a JBox2D fixture with the game's user data.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	private final Body body;
	private Object userData;

	Fixture(Body body, org.jbox2d.dynamics.Fixture f) {
		this.body = body;
		f.setUserData(this);
	}

	public Body getBody() {
		return body;
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}
}
