// Stand-in for the AndEngine engine's Scene (obfuscated d.d.b): a root entity with a background, touch areas, touch listeners and a child scene (modal flags hold drawing, update and touch from this one).
package org.anddev.andengine.d.d;

import java.util.ArrayList;
import java.util.HashMap;

public class b extends org.anddev.andengine.d.a_2 {
	private b childScene, parentScene;
	private boolean childModalDraw, childModalUpdate, childModalTouch;
	private org.anddev.andengine.d.d.a.a background;
	private boolean backgroundEnabled = true, areaBinding;
	private final ArrayList<e> areas = new ArrayList<e>();
	private final HashMap<Integer, e> boundAreas = new HashMap<Integer, e>();
	private d sceneListener;
	private c areaListener;

	// Touch areas and listeners

	/** registerTouchArea */
	public void a(final e pArea) {
		this.areas.add(pArea);
	}

	/** unregisterTouchArea */
	public void b(final e pArea) {
		this.areas.remove(pArea);
	}

	/** setOnSceneTouchListener */
	public void a(final d pListener) {
		this.sceneListener = pListener;
	}

	/** setOnAreaTouchListener */
	public void a(final c pListener) {
		this.areaListener = pListener;
	}

	/** setTouchAreaBindingEnabled: moves and ups of a pointer go to the area its down hit */
	public void c(final boolean pBinding) {
		this.areaBinding = pBinding;
	}

	// Background

	/** setBackground */
	public void a(final org.anddev.andengine.d.d.a.a pBackground) {
		this.background = pBackground;
	}

	/** setBackgroundEnabled */
	public void b(final boolean pEnabled) {
		this.backgroundEnabled = pEnabled;
	}

	// Child scene

	/** setChildScene, not modal */
	public void a(final b pScene) {
		this.a(pScene, false, false, false);
	}

	/** setChildScene(scene, modalDraw, modalUpdate, modalTouch) */
	public void a(final b pScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		pScene.parentScene = this;
		this.childScene = pScene;
		this.childModalDraw = pModalDraw;
		this.childModalUpdate = pModalUpdate;
		this.childModalTouch = pModalTouch;
	}

	/** hasChildScene */
	public boolean i() {
		return this.childScene != null;
	}

	/** getChildScene */
	public b j() {
		return this.childScene;
	}

	/** clearChildScene */
	public void k() {
		if (this.childScene != null) {
			this.childScene.parentScene = null;
			this.childScene = null;
		}
	}

	/** back: closes the child scene */
	public void b() {
		this.k();
	}

	/** back: drops this scene's child scene and leaves its parent scene */
	public void l() {
		this.k();
		if (this.parentScene != null) {
			this.parentScene.k();
		}
	}

	// Engine side: update, draw, touch

	@Override
	public void a_(final float pSecondsElapsed) {
		if (this.childScene != null && this.childModalUpdate && !this.isIgnoreUpdate()) {
			this.childScene.a_(pSecondsElapsed);
		} else {
			super.a_(pSecondsElapsed);
		}
	}

	@Override
	protected void a(final float pSecondsElapsed) {
		super.a(pSecondsElapsed);
		if (this.childScene != null && !this.childModalUpdate) {
			this.childScene.a_(pSecondsElapsed);
		}
	}

	@Override
	protected void a(final javax.microedition.khronos.opengles.GL10 pGL, final org.anddev.andengine.c.a.b pCamera) {
		if (this.childScene == null || !this.childModalDraw) {
			super.a(pGL, pCamera);
		}
		if (this.childScene != null) {
			this.childScene.draw(pCamera);
		}
	}

	/** The surface point (camera coordinates, 0..camera size) in this scene's coordinates. */
	protected float[] fromSurface(final float pX, final float pY, final org.anddev.andengine.c.a.b pCamera) {
		return pCamera.toScene(pX, pY);
	}

	/** A touch at a surface point: the child scene first, then (unless it holds touches) this scene's areas and listener. */
	public boolean touch(final int pAction, final float pX, final float pY, final int pPointerId, final org.anddev.andengine.c.a.b pCamera) {
		if (this.childScene != null) {
			// A modal child stops the touch here and reports it as handled, while AndEngine's
			// Scene stops it too but returns false.
			if (this.childScene.touch(pAction, pX, pY, pPointerId, pCamera) || this.childModalTouch) {
				return true;
			}
		}
		final float[] p = this.fromSurface(pX, pY, pCamera);
		return this.a(new org.anddev.andengine.f.a.a_2(pAction, p[0], p[1], pPointerId, pX, pY));
	}

	/** onSceneTouchEvent: the touch areas, front to back, then the scene touch listener */
	public boolean a(final org.anddev.andengine.f.a.a_2 pEvent) {
		final Integer pointer = pEvent.d();
		if (this.areaBinding && !pEvent.f() && this.boundAreas.containsKey(pointer)) {
			final e area = pEvent.h() ? this.boundAreas.get(pointer) : this.boundAreas.remove(pointer);
			return this.touchArea(area, pEvent);
		}
		for (int i = this.areas.size() - 1; i >= 0; i--) {
			final e area = this.areas.get(i);
			if (area.contains(pEvent.b(), pEvent.c()) && this.touchArea(area, pEvent)) {
				if (this.areaBinding && pEvent.f()) {
					this.boundAreas.put(pointer, area);
				}
				return true;
			}
		}
		return this.sceneListener != null && this.sceneListener.a(this, pEvent);
	}

	private boolean touchArea(final e pArea, final org.anddev.andengine.f.a.a_2 pEvent) {
		final float[] local = pArea.toLocal(pEvent.b(), pEvent.c());
		return pArea.a(pEvent, local[0], local[1]) || this.areaListener != null && this.areaListener.a(pEvent, pArea, local[0], local[1]);
	}

	@Override
	public void describe(final StringBuilder pOut, final String pIndent) {
		if (this.childScene == null || !this.childModalDraw) {
			if (this.backgroundEnabled && this.background != null) {
				pOut.append(pIndent).append("background ").append(this.background).append('\n');
			}
			super.describe(pOut, pIndent);
		}
		if (this.childScene != null) {
			pOut.append(pIndent).append("child scene:\n");
			this.childScene.describe(pOut, pIndent + "  ");
		}
	}
}
