// Stand-in for the AndEngine engine's ColorInitializer (obfuscated d.b.b.e): each new particle gets this colour.
package org.anddev.andengine.d.b.b;

public class e implements org.anddev.andengine.d.b.a_2 {
	private final float red, green, blue;

	public e(final float pRed, final float pGreen, final float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}

	@Override
	public void a(final org.anddev.andengine.d.b.c_2 pSystem, final org.anddev.andengine.d.b.b_2 pParticle) {
		pParticle.a(this.red, this.green, this.blue);
	}
}
