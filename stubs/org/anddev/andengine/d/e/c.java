// Stand-in for the AndEngine engine's Shape (obfuscated d.e.c): an entity with width and height; nothing is drawn.
package org.anddev.andengine.d.e;

public abstract class c extends org.anddev.andengine.d.a_2 implements a {
	/** width */
	protected float i;
	/** height */
	protected float j;

	public c(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.i = pWidth;
		this.j = pHeight;
		this.c(pWidth * 0.5f, pHeight * 0.5f);
		this.e(pWidth * 0.5f, pHeight * 0.5f);
	}

	/** getWidth */
	public float g() {
		return this.i;
	}

	/** getHeight */
	@Override
	public float c() {
		return this.j;
	}

	/** getWidthScaled */
	public float n() {
		return this.i * this.G();
	}

	/** getHeightScaled */
	public float o() {
		return this.j * this.H();
	}

	/** setWidth */
	public void e(final float pWidth) {
		this.i = pWidth;
	}

	/** setHeight */
	public void f(final float pHeight) {
		this.j = pHeight;
	}

	/** setSize */
	public void h(final float pWidth, final float pHeight) {
		this.i = pWidth;
		this.j = pHeight;
	}

	/** setColor from {red, green, blue} */
	public void a(final float[] pRGB) {
		this.a(pRGB[0], pRGB[1], pRGB[2]);
	}

	/** setBlendFunction: kept, nothing is drawn */
	public void a(final int pSourceBlend, final int pDestinationBlend) {
	}

	@Override
	public float[] S() {
		return this.f(this.i * 0.5f, this.j * 0.5f);
	}

	@Override
	public boolean contains(final float pSceneX, final float pSceneY) {
		final float[] p = this.toLocal(pSceneX, pSceneY);
		return this.isShown() && p[0] >= 0 && p[0] <= this.g() && p[1] >= 0 && p[1] <= this.c();
	}

	/** onAreaTouched: not handled */
	@Override
	public boolean a(final org.anddev.andengine.f.a.a_2 pEvent, final float pLocalX, final float pLocalY) {
		return false;
	}

	@Override
	public String toString() {
		return super.toString() + " size " + this.i + "x" + this.j;
	}
}
