// Stand-in for the AndEngine engine's CameraScene (obfuscated d.d.a_2): a scene laid out in camera (screen) coordinates.
package org.anddev.andengine.d.d;

public class a_2 extends b {
	/** the camera */
	protected org.anddev.andengine.c.a.b i;

	public a_2(final org.anddev.andengine.c.a.b pCamera) {
		this.i = pCamera;
	}

	@Override
	protected float[] fromSurface(final float pX, final float pY, final org.anddev.andengine.c.a.b pCamera) {
		return new float[] { pX, pY };
	}
}
