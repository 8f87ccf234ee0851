// Stand-in for the AndEngine engine's ColorBackground (obfuscated d.d.a.b): one colour.
package org.anddev.andengine.d.d.a;

public class b implements a {
	private float red, green, blue;

	public b(final float pRed, final float pGreen, final float pBlue) {
		this.a(pRed, pGreen, pBlue);
	}

	/** setColor */
	public void a(final float pRed, final float pGreen, final float pBlue) {
		this.red = pRed;
		this.green = pGreen;
		this.blue = pBlue;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + " colour " + this.red + "," + this.green + "," + this.blue;
	}
}
