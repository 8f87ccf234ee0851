// Stand-in for the AndEngine engine's Entity (obfuscated d.a_2): plain, no rendering; position, rotation, scale, colour, visibility, children, handlers and modifiers.
package org.anddev.andengine.d;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class a_2 implements c_2 {
	private float x, y;
	private float rotation, rotationCenterX, rotationCenterY;
	private float scaleX = 1, scaleY = 1, scaleCenterX, scaleCenterY;
	private float alpha = 1;
	private boolean visible = true, ignoreUpdate;
	private a_2 parent;
	private final ArrayList<a_2> children = new ArrayList<a_2>();
	private final ArrayList<org.anddev.andengine.c.b.b_2> handlers = new ArrayList<org.anddev.andengine.c.b.b_2>();
	private final ArrayList<org.anddev.andengine.d.a.g> modifiers = new ArrayList<org.anddev.andengine.d.a.g>();

	public a_2() {
	}

	public a_2(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

	// Position, rotation, scale

	public float A() {
		return this.x;
	}

	public float B() {
		return this.y;
	}

	/** setPosition */
	public void b(final float pX, final float pY) {
		this.x = pX;
		this.y = pY;
	}

	/** setX */
	public void k(final float pX) {
		this.x = pX;
	}

	/** setY */
	public void l(final float pY) {
		this.y = pY;
	}

	/** getRotation, degrees */
	public float C() {
		return this.rotation;
	}

	/** setRotation, degrees */
	public void m(final float pRotation) {
		this.rotation = pRotation;
	}

	public float D() {
		return this.rotationCenterX;
	}

	public float E() {
		return this.rotationCenterY;
	}

	/** setRotationCenter */
	public void c(final float pX, final float pY) {
		this.rotationCenterX = pX;
		this.rotationCenterY = pY;
	}

	public float G() {
		return this.scaleX;
	}

	public float H() {
		return this.scaleY;
	}

	/** setScale */
	public void e_(final float pScale) {
		this.scaleX = pScale;
		this.scaleY = pScale;
	}

	/** setScale */
	public void d(final float pScaleX, final float pScaleY) {
		this.scaleX = pScaleX;
		this.scaleY = pScaleY;
	}

	public float I() {
		return this.scaleCenterX;
	}

	public float J() {
		return this.scaleCenterY;
	}

	/** setScaleCenter */
	public void e(final float pX, final float pY) {
		this.scaleCenterX = pX;
		this.scaleCenterY = pY;
	}

	// Colour and flags

	/** setColor: nothing is drawn */
	public void a(final float pRed, final float pGreen, final float pBlue) {
	}

	/** setColor with alpha */
	public void a(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.alpha = pAlpha;
	}

	/** setAlpha */
	public void b(final float pAlpha) {
		this.alpha = pAlpha;
	}

	/** setVisible */
	public void f(final boolean pVisible) {
		this.visible = pVisible;
	}

	/** isVisible */
	public boolean x() {
		return this.visible;
	}

	/** setIgnoreUpdate */
	public void h(final boolean pIgnoreUpdate) {
		this.ignoreUpdate = pIgnoreUpdate;
	}

	public boolean isIgnoreUpdate() {
		return this.ignoreUpdate;
	}

	/** setCullingEnabled: nothing is drawn */
	public void e(final boolean pCulling) {
	}

	// Children

	/** hasParent */
	public boolean y() {
		return this.parent != null;
	}

	/** getParent */
	public a_2 z() {
		return this.parent;
	}

	/** setPosition from another entity */
	public void b(final c_2 pOtherEntity) {
		this.b(((a_2) pOtherEntity).x, ((a_2) pOtherEntity).y);
	}

	/** attachChild */
	public void d(final c_2 pChild) {
		this.b(pChild, this.children.size());
	}

	/** attachChild at an index */
	public void b(final c_2 pChild, final int pIndex) {
		final a_2 child = (a_2) pChild;
		if (child.parent != null) {
			child.parent.children.remove(child);
		}
		this.children.add(Math.max(0, Math.min(pIndex, this.children.size())), child);
		child.parent = this;
	}

	/** setChildIndex: moves an attached child (attaching it if it is not) */
	public void a(final c_2 pChild, final int pIndex) {
		this.children.remove(pChild);
		this.b(pChild, pIndex);
	}

	/** getChildIndex */
	public int c(final c_2 pChild) {
		return this.children.indexOf(pChild);
	}

	/** getChildCount */
	public int N() {
		return this.children.size();
	}

	/** detachSelf */
	public void O() {
		if (this.parent != null) {
			this.parent.children.remove(this);
			this.parent = null;
		}
	}

	/** setUserData: nothing reads it back */
	public void a(final Object pUserData) {
	}

	/** detachChild */
	public void e(final c_2 pChild) {
		((a_2) pChild).O();
	}

	/** detachChildren */
	public void P() {
		for (final a_2 child : this.children) {
			child.parent = null;
		}
		this.children.clear();
	}

	// Update handlers and modifiers

	/** registerUpdateHandler */
	public void a(final org.anddev.andengine.c.b.b_2 pHandler) {
		this.handlers.add(pHandler);
	}

	/** unregisterUpdateHandler */
	public void b(final org.anddev.andengine.c.b.b_2 pHandler) {
		this.handlers.remove(pHandler);
	}

	/** clearUpdateHandlers */
	public void Q() {
		this.handlers.clear();
	}

	/** registerEntityModifier */
	public void a(final org.anddev.andengine.d.a.g pModifier) {
		this.modifiers.add(pModifier);
	}

	/** clearEntityModifiers */
	public void R() {
		this.modifiers.clear();
	}

	/** reset: the modifiers start over */
	@Override
	public void g_() {
		// Only the modifiers start over here. AndEngine's Entity reset also puts position,
		// rotation, scale, colour and visibility back to their first values and resets the
		// children.
		for (final org.anddev.andengine.d.a.g modifier : this.modifiers) {
			modifier.restart();
		}
	}

	/** onUpdate, once an engine tick: update handlers, entity modifiers, then a(float) (which updates the children). */
	@Override
	public void a_(final float pSecondsElapsed) {
		if (this.ignoreUpdate) {
			return;
		}
		for (final org.anddev.andengine.c.b.b_2 handler : new ArrayList<org.anddev.andengine.c.b.b_2>(this.handlers)) {
			handler.a_(pSecondsElapsed);
		}
		for (final org.anddev.andengine.d.a.g modifier : new ArrayList<org.anddev.andengine.d.a.g>(this.modifiers)) {
			if (modifier.step(pSecondsElapsed, this)) {
				this.modifiers.remove(modifier);
			}
		}
		this.a(pSecondsElapsed);
	}

	/** onManagedUpdate: updates the children */
	protected void a(final float pSecondsElapsed) {
		for (final a_2 child : new ArrayList<a_2>(this.children)) {
			child.a_(pSecondsElapsed);
		}
	}

	/** A draw pass that draws nothing: runs the onDraw hooks of the shown entities, so the game's hooks run once a frame. */
	public void draw(final org.anddev.andengine.c.a.b pCamera) {
		if (this.visible) {
			this.a(null, pCamera);
		}
	}

	/** onDraw: draws the children (there is no GL) */
	protected void a(final GL10 pGL, final org.anddev.andengine.c.a.b pCamera) {
		for (final a_2 child : new ArrayList<a_2>(this.children)) {
			child.draw(pCamera);
		}
	}

	// Coordinates

	/** The point in the parent's coordinates: scaled around the scale centre, rotated around the rotation centre, moved by the position. */
	float[] toParent(final float pX, final float pY) {
		final float[] p = { pX, pY };
		org.anddev.andengine.g.h.a(p, this.rotation, this.rotationCenterX, this.rotationCenterY,
				this.scaleX, this.scaleY, this.scaleCenterX, this.scaleCenterY);
		p[0] += this.x;
		p[1] += this.y;
		return p;
	}

	/** convertLocalToSceneCoordinates */
	public float[] f(final float pX, final float pY) {
		float[] p = { pX, pY };
		for (a_2 e = this; e != null; e = e.parent) {
			p = e.toParent(p[0], p[1]);
		}
		return p;
	}

	/** convertLocalToSceneCoordinates into a reused array */
	public float[] a(final float pX, final float pY, final float[] pReuse) {
		final float[] p = this.f(pX, pY);
		pReuse[0] = p[0];
		pReuse[1] = p[1];
		return pReuse;
	}

	/** convertSceneToLocalCoordinates */
	public float[] toLocal(final float pX, final float pY) {
		final float[] p = this.parent != null ? this.parent.toLocal(pX, pY) : new float[] { pX, pY };
		p[0] -= this.x;
		p[1] -= this.y;
		org.anddev.andengine.g.h.a(p, -this.rotation, this.rotationCenterX, this.rotationCenterY);
		p[0] = this.scaleCenterX + (p[0] - this.scaleCenterX) / (this.scaleX == 0 ? 1 : this.scaleX);
		p[1] = this.scaleCenterY + (p[1] - this.scaleCenterY) / (this.scaleY == 0 ? 1 : this.scaleY);
		return p;
	}

	/** Visible, and every parent too. */
	public boolean isShown() {
		for (a_2 e = this; e != null; e = e.parent) {
			if (!e.visible) {
				return false;
			}
		}
		return true;
	}

	// Description, for a look at the screen

	@Override
	public String toString() {
		return kind(this.getClass()) + " at " + this.x + "," + this.y + (this.alpha != 1 ? " alpha " + this.alpha : "");
	}

	/** The game's class name, or what an engine class stands for. */
	private static String kind(Class<?> pClass) {
		while (pClass.isAnonymousClass()) {
			pClass = pClass.getSuperclass();
		}
		final String[] engine = { "d.a_2", "Entity", "d.d.b", "Scene", "d.d.a_2", "CameraScene", "c.a.a.a", "HUD", "d.c.b", "Line",
				"d.c.c", "Polygon", "d.c.d", "Rectangle", "d.f.d", "Sprite", "d.f.e", "TiledSprite", "d.f.a_2", "AnimatedSprite",
				"d.f.a.c", "SpriteBatch", "d.g.a", "Text", "d.g.b", "ChangeableText", "d.b.c_2", "ParticleSystem", "d.b.b_2", "Particle" };
		for (int i = 0; i < engine.length; i += 2) {
			if (pClass.getName().equals("org.anddev.andengine." + engine[i])) {
				return engine[i + 1];
			}
		}
		return pClass.getSimpleName();
	}

	/** One line per visible entity, children indented below their parent. */
	public void describe(final StringBuilder pOut, final String pIndent) {
		if (!this.visible) {
			return;
		}
		pOut.append(pIndent).append(this).append('\n');
		for (final a_2 child : this.children) {
			child.describe(pOut, pIndent + "  ");
		}
	}
}
