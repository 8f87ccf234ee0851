// Stand-in for the AndEngine Box2D extension's PhysicsWorld (obfuscated e.b.a.d): steps the Box2D World on each engine tick, then moves the connected shapes.
package org.anddev.andengine.e.b.a;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Iterator;
import java.util.List;

public class d implements org.anddev.andengine.c.b.b_2 {
	/** the connectors, updated after each step */
	protected final b a = new b();
	/** updated before each step; nothing is registered to it */
	protected final b b = new b();
	protected final World c;
	/** velocity iterations */
	protected int d = 8;
	/** position iterations */
	protected int e = 8;

	public d(final Vector2 pGravity, final boolean pAllowSleep) {
		this.c = new World(pGravity, pAllowSleep);
	}

	/** onUpdate */
	@Override
	public void a_(final float pSecondsElapsed) {
		this.c.step(pSecondsElapsed, this.d, this.e);
		this.a.a_(pSecondsElapsed);
	}

	/** reset: nothing to do */
	@Override
	public void g_() {
	}

	/** registerPhysicsConnector */
	public void a(final a_2 pConnector) {
		this.a.add(pConnector);
	}

	/** unregisterPhysicsConnector */
	public void b(final a_2 pConnector) {
		this.a.remove(pConnector);
	}

	/** getPhysicsConnectorManager */
	public b b() {
		return this.a;
	}

	/** createBody */
	public Body a(final BodyDef pDef) {
		return this.c.createBody(pDef);
	}

	/** createJoint */
	public Joint a(final JointDef pDef) {
		return this.c.createJoint(pDef);
	}

	/** destroyBody */
	public void a(final Body pBody) {
		this.c.destroyBody(pBody);
	}

	/** destroyJoint */
	public void a(final Joint pJoint) {
		this.c.destroyJoint(pJoint);
	}

	/** setContactListener */
	public void a(final ContactListener pListener) {
		this.c.setContactListener(pListener);
	}

	/** setContinuousPhysics */
	public void a(final boolean pFlag) {
		this.c.setContinuousPhysics(pFlag);
	}

	/** setWarmStarting */
	public void b(final boolean pFlag) {
		this.c.setWarmStarting(pFlag);
	}

	/** getBodies */
	public Iterator<Body> c() {
		return this.c.getBodies();
	}

	/** getContactList */
	public List d() {
		return this.c.getContactList();
	}

	/** getJoints */
	public Iterator<Joint> e() {
		return this.c.getJoints();
	}
}
