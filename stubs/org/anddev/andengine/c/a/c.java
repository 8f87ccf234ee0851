// Stand-in for the AndEngine engine's BoundCamera (obfuscated c.a.c): a camera whose centre can be kept inside bounds.
package org.anddev.andengine.c.a;

public class c extends b {
	private float boundsMinX, boundsMaxX, boundsMinY, boundsMaxY;
	private boolean boundsEnabled;

	/** The last four (tile width, tile height, tile offsets) are the game's own numbers; the camera does not use them. */
	public c(final float pX, final float pY, final float pWidth, final float pHeight, final int pTileWidth, final int pTileHeight,
			final int pTileOffsetX, final int pTileOffsetY) {
		super(pX, pY, pWidth, pHeight);
	}

	/** setBounds */
	public void a(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
		this.boundsMinX = pMinX;
		this.boundsMaxX = pMaxX;
		this.boundsMinY = pMinY;
		this.boundsMaxY = pMaxY;
		this.bound();
	}

	/** setBoundsEnabled */
	public void a(final boolean pEnabled) {
		this.boundsEnabled = pEnabled;
		this.bound();
	}

	@Override
	void bound() {
		if (this.boundsEnabled) {
			this.place(clamp(this.m(), this.boundsMinX + this.i() * 0.5f, this.boundsMaxX - this.i() * 0.5f),
					clamp(this.n(), this.boundsMinY + this.j() * 0.5f, this.boundsMaxY - this.j() * 0.5f));
		}
	}

	/** The value within min..max; the middle when the range is empty. */
	private static float clamp(final float pValue, final float pMin, final float pMax) {
		return pMin > pMax ? (pMin + pMax) * 0.5f : Math.max(pMin, Math.min(pMax, pValue));
	}
}
