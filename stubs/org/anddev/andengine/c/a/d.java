// Stand-in for the AndEngine engine's ZoomCamera (obfuscated c.a.d): a bound camera that sees its size divided by the zoom factor.
package org.anddev.andengine.c.a;

public class d extends c {
	public d(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight, 0, 0, 0, 0);
	}

	/** getZoomFactor */
	public float y() {
		return this.zoom();
	}

	@Override
	public float i() {
		return this.b() / this.zoom();
	}

	@Override
	public float j() {
		return this.c() / this.zoom();
	}
}
