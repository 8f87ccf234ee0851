// Stand-in for libgdx Box2D's Body over a JBox2D body, with setInitialPosition, setInitialAngle and resetPosition of the game's own Box2D build.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import java.util.ArrayList;

import org.jbox2d.common.Vec2;

public class Body {
	final org.jbox2d.dynamics.Body b;
	private final World world;
	// In creation order (JBox2D lists newest first); the vectors handed out below are copies (JBox2D's are live).
	private final ArrayList<Fixture> fixtures = new ArrayList<Fixture>();
	private Object userData;
	// Start pose: the creation pose (setTransform before the world's next step still moves it) unless set.
	private final Vec2 initPos;
	private float initAngle;
	private final int born;
	private boolean startSet;
	// A line joint's hidden slider (on the body it holds) and, when the two must not collide, its bodyA.
	Body slider;
	Body lineBase;
	boolean hidden;

	Body(World world, org.jbox2d.dynamics.Body b) {
		this.world = world;
		this.b = b;
		b.setUserData(this);
		born = world.steps;
		initPos = b.getPosition().clone();
		initAngle = b.getAngle();
	}

	public Fixture createFixture(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef d = new org.jbox2d.dynamics.FixtureDef();
		d.shape = def.shape.j;
		d.friction = def.friction;
		d.restitution = def.restitution;
		d.density = def.density;
		d.isSensor = def.isSensor;
		// Only groupIndex of the filter is passed on, so categoryBits and maskBits keep JBox2D's
		// defaults; libgdx's createFixture passes all three.
		d.filter.groupIndex = def.filter.groupIndex;
		Fixture f = new Fixture(this, b.createFixture(d));
		fixtures.add(f);
		return f;
	}

	public ArrayList<Fixture> getFixtureList() {
		return fixtures;
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public void setTransform(Vector2 position, float angle) {
		b.setTransform(World.v(position), angle);
		if (!startSet && world.steps == born) {
			initPos.set(b.getPosition());
			initAngle = angle;
		}
	}

	public void setInitialPosition(Vector2 position) {
		initPos.set(position.x, position.y);
		startSet = true;
	}

	public void setInitialAngle(float angle) {
		initAngle = angle;
		startSet = true;
	}

	// Back to the start pose, at rest; the slider of a line joint holding this body goes back with it.
	public void resetPosition() {
		b.setTransform(initPos, initAngle);
		b.setLinearVelocity(new Vec2());
		b.setAngularVelocity(0);
		if (b.getType() != org.jbox2d.dynamics.BodyType.STATIC) {
			b.setAwake(true);
		}
		if (slider != null) {
			slider.resetPosition();
		}
	}

	public Vector2 getPosition() {
		return World.v(b.getPosition());
	}

	public float getAngle() {
		return b.getAngle();
	}

	public Vector2 getWorldCenter() {
		return World.v(b.getWorldCenter());
	}

	public Vector2 getLocalCenter() {
		return World.v(b.getLocalCenter());
	}

	public Vector2 getWorldPoint(Vector2 localPoint) {
		return World.v(b.getWorldPoint(World.v(localPoint)));
	}

	public Vector2 getLinearVelocity() {
		return World.v(b.getLinearVelocity());
	}

	public void setLinearVelocity(Vector2 v) {
		b.setLinearVelocity(World.v(v));
	}

	public void setLinearVelocity(float vx, float vy) {
		b.setLinearVelocity(new Vec2(vx, vy));
	}

	public float getAngularVelocity() {
		return b.getAngularVelocity();
	}

	public void setAngularVelocity(float omega) {
		b.setAngularVelocity(omega);
	}

	public void setAngularDamping(float damping) {
		b.setAngularDamping(damping);
	}

	public void applyForce(Vector2 force, Vector2 point) {
		b.applyForce(World.v(force), World.v(point));
	}

	public void applyTorque(float torque) {
		b.applyTorque(torque);
	}

	public float getMass() {
		return b.getMass();
	}

	public float getInertia() {
		return b.getInertia();
	}

	public void setMassData(MassData data) {
		org.jbox2d.collision.shapes.MassData m = new org.jbox2d.collision.shapes.MassData();
		m.mass = data.mass;
		m.center.set(data.center.x, data.center.y);
		m.I = data.I;
		b.setMassData(m);
	}

	public BodyType getType() {
		return BodyType.values()[b.getType().ordinal()];
	}

	public void setType(BodyType type) {
		b.setType(org.jbox2d.dynamics.BodyType.values()[type.ordinal()]);
	}

	public void setActive(boolean flag) {
		b.setActive(flag);
	}

	public void setAwake(boolean flag) {
		b.setAwake(flag);
	}

	public void setSleepingAllowed(boolean flag) {
		b.setSleepingAllowed(flag);
	}

	public void setBullet(boolean flag) {
		b.setBullet(flag);
	}

	public void setFixedRotation(boolean flag) {
		b.setFixedRotation(flag);
	}
}
