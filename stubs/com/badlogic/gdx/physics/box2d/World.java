// Stand-in for libgdx Box2D's World (2011-era collection getters) handing the physics on to a JBox2D 2.2.1.1 world.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.LineJointDef;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jbox2d.callbacks.ContactFilter;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.contacts.ContactEdge;
import org.jbox2d.dynamics.joints.JointEdge;
import org.jbox2d.dynamics.joints.PrismaticJointDef;
import org.jbox2d.dynamics.joints.RevoluteJointDef;

public class World {
	final org.jbox2d.dynamics.World w;
	int steps;

	public World(Vector2 gravity, boolean doSleep) {
		w = new org.jbox2d.dynamics.World(v(gravity));
		w.setAllowSleep(doSleep);
		// A line joint's two bodies are not joined directly in JBox2D: keep them apart unless collideConnected.
		w.setContactFilter(new ContactFilter() {
			@Override
			public boolean shouldCollide(org.jbox2d.dynamics.Fixture a, org.jbox2d.dynamics.Fixture b) {
				Body x = (Body) a.getBody().getUserData(), y = (Body) b.getBody().getUserData();
				return super.shouldCollide(a, b) && x.lineBase != y && y.lineBase != x;
			}
		});
	}

	static Vec2 v(Vector2 a) {
		return new Vec2(a.x, a.y);
	}

	static Vector2 v(Vec2 a) {
		return new Vector2(a.x, a.y);
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		w.step(timeStep, velocityIterations, positionIterations);
		steps++;
	}

	public void setContinuousPhysics(boolean flag) {
		w.setContinuousPhysics(flag);
	}

	public void setWarmStarting(boolean flag) {
		w.setWarmStarting(flag);
	}

	/**
	 * Each callback wraps the JBox2D contact in a new Contact, and preSolve and postSolve get an
	 * empty Manifold and ContactImpulse. libgdx instead hands every callback the same reused
	 * Contact, Manifold and ContactImpulse.
	 */
	public void setContactListener(final ContactListener listener) {
		w.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
				listener.beginContact(new Contact(c));
			}

			public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
				listener.endContact(new Contact(c));
			}

			public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
				listener.preSolve(new Contact(c), new Manifold());
			}

			public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
				listener.postSolve(new Contact(c), new ContactImpulse());
			}
		});
	}

	public Body createBody(BodyDef def) {
		org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
		d.type = org.jbox2d.dynamics.BodyType.values()[def.type.ordinal()];
		d.position.set(def.position.x, def.position.y);
		d.angle = def.angle;
		return new Body(this, w.createBody(d));
	}

	// Line joints on the body go first, so that their hidden sliders go with them.
	public void destroyBody(Body body) {
		ArrayList<Joint> lines = new ArrayList<Joint>();
		for (JointEdge e = body.b.getJointList(); e != null; e = e.next) {
			Joint j = (Joint) e.joint.getUserData();
			if (j.slider != null) {
				lines.add(j);
			}
		}
		for (Joint j : lines) {
			destroyJoint(j);
		}
		w.destroyBody(body.b);
	}

	// A line joint: a hidden slider body on LineJointDef's prismatic joint (limits, motor), and bodyB on the slider
	// by a revolute joint at the anchor, so bodyB slides along the axis and still turns freely.
	public Joint createJoint(JointDef def) {
		def.j.collideConnected = def.collideConnected;
		if (!(def instanceof LineJointDef)) {
			return new Joint(w.createJoint(def.j), null, null);
		}
		LineJointDef l = (LineJointDef) def;
		PrismaticJointDef p = (PrismaticJointDef) def.j;
		Body a = (Body) p.bodyA.getUserData(), b = (Body) p.bodyB.getUserData();
		// The slider starts at the anchor with bodyA's angle and weighs a tenth of bodyB (at least 0.05).
		org.jbox2d.dynamics.BodyDef sd = new org.jbox2d.dynamics.BodyDef();
		sd.type = org.jbox2d.dynamics.BodyType.DYNAMIC;
		sd.position.set(p.bodyA.getWorldPoint(p.localAnchorA));
		sd.angle = p.bodyA.getAngle();
		Body s = new Body(this, w.createBody(sd));
		s.hidden = true;
		org.jbox2d.collision.shapes.MassData m = new org.jbox2d.collision.shapes.MassData();
		m.mass = Math.max(0.05f, 0.1f * p.bodyB.getMass());
		m.I = 0.1f * m.mass;
		s.b.setMassData(m);
		PrismaticJointDef sp = new PrismaticJointDef();
		sp.initialize(p.bodyA, s.b, sd.position, p.bodyA.getWorldVector(p.localAxisA));
		sp.enableLimit = l.enableLimit;
		sp.lowerTranslation = l.lowerTranslation;
		sp.upperTranslation = l.upperTranslation;
		sp.enableMotor = l.enableMotor;
		sp.maxMotorForce = l.maxMotorForce;
		sp.motorSpeed = l.motorSpeed;
		RevoluteJointDef r = new RevoluteJointDef();
		r.initialize(s.b, p.bodyB, sd.position);
		Joint joint = new Joint(w.createJoint(sp), s, b);
		w.createJoint(r).setUserData(joint);
		b.slider = s;
		if (!def.collideConnected) {
			b.lineBase = a;
			for (ContactEdge e = b.b.getContactList(); e != null; e = e.next) {
				if (e.other == a.b) {
					e.contact.flagForFiltering();
				}
			}
		}
		return joint;
	}

	public void destroyJoint(Joint joint) {
		if (joint.slider == null) {
			w.destroyJoint(joint.j);
		} else if (joint.handle.slider == joint.slider) {
			// Destroying the slider takes both of its JBox2D joints with it.
			w.destroyBody(joint.slider.b);
			joint.handle.slider = null;
			joint.handle.lineBase = null;
		}
	}

	// Copies, in creation order, so that callers may destroy while iterating.
	public Iterator<Body> getBodies() {
		ArrayList<Body> list = new ArrayList<Body>();
		for (org.jbox2d.dynamics.Body b = w.getBodyList(); b != null; b = b.getNext()) {
			Body body = (Body) b.getUserData();
			if (!body.hidden) {
				list.add(0, body);
			}
		}
		return list.iterator();
	}

	public Iterator<Joint> getJoints() {
		ArrayList<Joint> list = new ArrayList<Joint>();
		for (org.jbox2d.dynamics.joints.Joint j = w.getJointList(); j != null; j = j.getNext()) {
			Joint joint = (Joint) j.getUserData();
			// A line joint's revolute half carries the same Joint as user data, so this test lists
			// each line joint once, as one libgdx joint.
			if (joint.j == j) {
				list.add(0, joint);
			}
		}
		return list.iterator();
	}

	/**
	 * Each call builds a new list of new Contact wrappers, where libgdx refills one list of reused
	 * Contact objects.
	 */
	public List<Contact> getContactList() {
		ArrayList<Contact> list = new ArrayList<Contact>();
		for (org.jbox2d.dynamics.contacts.Contact c = w.getContactList(); c != null; c = c.getNext()) {
			list.add(new Contact(c));
		}
		return list;
	}
}
