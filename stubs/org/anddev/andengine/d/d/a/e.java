// Stand-in for the AndEngine engine's AutoParallaxBackground (obfuscated d.d.a.e): a parallax background with scroll speeds (kept; nothing is drawn).
package org.anddev.andengine.d.d.a;

public class e extends f {
	private float speedX, speedY, duration;

	public e(final org.anddev.andengine.c.a.b pCamera, final float pRed, final float pGreen, final float pBlue) {
		super(pRed, pGreen, pBlue);
	}

	/** horizontal scroll speed */
	public void b(final float pSpeed) {
		this.speedX = pSpeed;
	}

	/** vertical scroll speed */
	public void c(final float pSpeed) {
		this.speedY = pSpeed;
	}

	/** duration of the animated layers */
	public void d(final float pDuration) {
		this.duration = pDuration;
	}
}
