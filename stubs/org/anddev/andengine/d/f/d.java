// Stand-in for the AndEngine engine's Sprite (obfuscated d.f.d): a base sprite with one texture region and user data.
package org.anddev.andengine.d.f;

public class d extends c {
	private final org.anddev.andengine.opengl.c.e.b buffer = new org.anddev.andengine.opengl.c.e.b();
	private Object userData;
	private boolean flag;

	public d(final float pX, final float pY, final org.anddev.andengine.opengl.c.e.c pRegion) {
		this(pX, pY, pRegion.d(), pRegion.e(), pRegion);
	}

	public d(final float pX, final float pY, final float pWidth, final float pHeight, final org.anddev.andengine.opengl.c.e.c pRegion) {
		super(pX, pY, pWidth, pHeight, pRegion);
	}

	/** getTextureRegion */
	public org.anddev.andengine.opengl.c.e.c t() {
		return (org.anddev.andengine.opengl.c.e.c) this.region();
	}

	/** getVertexBuffer */
	public org.anddev.andengine.opengl.c.e.b k() {
		return this.buffer;
	}

	/** a flag the game sets on sprites it keeps (kept, nothing depends on it here) */
	public void i(final boolean pFlag) {
		this.flag = pFlag;
	}

	/** setUserData */
	public void a(final Object pUserData) {
		this.userData = pUserData;
	}

	/** getUserData */
	public Object Z() {
		return this.userData;
	}

	/** setScaleCenterY, as the callers use it */
	public void n(final float pY) {
		this.e(this.I(), pY);
	}

	/** setScaleCenterX, as the callers use it */
	public void o(final float pX) {
		this.e(pX, this.J());
	}
}
