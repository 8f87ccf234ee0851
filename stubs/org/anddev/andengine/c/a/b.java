// Stand-in for the AndEngine engine's Camera (obfuscated c.a.b): a view rectangle (the surface is its unzoomed size), a centre that can chase an entity, and a HUD.
package org.anddev.andengine.c.a;

public class b {
	private final float width, height;
	private float centerX, centerY;
	private float zoom = 1, rotation;
	private org.anddev.andengine.d.c_2 chased;
	private org.anddev.andengine.c.a.a.a hud;

	public b(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.width = pWidth;
		this.height = pHeight;
		this.centerX = pX + pWidth * 0.5f;
		this.centerY = pY + pHeight * 0.5f;
	}

	/** getWidthRaw */
	public float b() {
		return this.width;
	}

	/** getHeightRaw */
	public float c() {
		return this.height;
	}

	/** getWidth: the width seen */
	public float i() {
		return this.width;
	}

	/** getHeight: the height seen */
	public float j() {
		return this.height;
	}

	/** getMinX */
	public float e() {
		return this.centerX - this.i() * 0.5f;
	}

	/** getMaxX */
	public float f() {
		return this.centerX + this.i() * 0.5f;
	}

	/** getMinY */
	public float g() {
		return this.centerY - this.j() * 0.5f;
	}

	/** getMaxY */
	public float h() {
		return this.centerY + this.j() * 0.5f;
	}

	/** getCenterX */
	public float m() {
		return this.centerX;
	}

	/** getCenterY */
	public float n() {
		return this.centerY;
	}

	/** setCenter */
	public void a(final float pCenterX, final float pCenterY) {
		this.place(pCenterX, pCenterY);
		this.bound();
	}

	void place(final float pCenterX, final float pCenterY) {
		this.centerX = pCenterX;
		this.centerY = pCenterY;
	}

	/** offsetCenter */
	public void b(final float pDX, final float pDY) {
		this.a(this.centerX + pDX, this.centerY + pDY);
	}

	/** Keeps the centre in the bounds, where there are some. */
	void bound() {
	}

	/** setZoomFactor: kept here, a zoom camera zooms with it */
	public void b(final float pZoom) {
		// Setting the zoom here does not pull the centre back inside the bounds. AndEngine's
		// ZoomCamera does that at once when bounds are on; here only the next setCenter or bounds
		// call does.
		this.zoom = pZoom;
	}

	float zoom() {
		return this.zoom;
	}

	/** setRotation */
	public void a(final float pRotation) {
		this.rotation = pRotation;
	}

	/** getRotation */
	public float r() {
		return this.rotation;
	}

	/** setChaseEntity (null stops chasing) */
	public void a(final org.anddev.andengine.d.c_2 pEntity) {
		this.chased = pEntity;
	}

	/** updateChaseEntity: centres on the chased entity */
	public void t() {
		if (this.chased instanceof org.anddev.andengine.d.e.a) {
			final float[] c = ((org.anddev.andengine.d.e.a) this.chased).S();
			this.a(c[0], c[1]);
		} else if (this.chased != null) {
			final float[] c = ((org.anddev.andengine.d.a_2) this.chased).f(0, 0);
			this.a(c[0], c[1]);
		}
	}

	/** setHUD */
	public void a(final org.anddev.andengine.c.a.a.a pHUD) {
		this.hud = pHUD;
	}

	public org.anddev.andengine.c.a.a.a getHUD() {
		return this.hud;
	}

	/** A surface point (0..raw width, 0..raw height) in scene coordinates. */
	public float[] toScene(final float pX, final float pY) {
		return new float[] { this.e() + pX * this.i() / this.width, this.g() + pY * this.j() / this.height };
	}
}
