// Stand-in for the AndEngine engine's VelocityInitializer (obfuscated d.b.b.h): each new particle gets a random velocity in the ranges.
package org.anddev.andengine.d.b.b;

public class h implements org.anddev.andengine.d.b.a_2 {
	private float minX, maxX, minY, maxY;

	public h(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
		this.a(pMinX, pMaxX, pMinY, pMaxY);
	}

	/** setVelocity ranges */
	public void a(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
		this.minX = pMinX;
		this.maxX = pMaxX;
		this.minY = pMinY;
		this.maxY = pMaxY;
	}

	@Override
	public void a(final org.anddev.andengine.d.b.c_2 pSystem, final org.anddev.andengine.d.b.b_2 pParticle) {
		pParticle.setVelocity(org.anddev.andengine.g.h.a(this.minX, this.maxX), org.anddev.andengine.g.h.a(this.minY, this.maxY));
	}
}
