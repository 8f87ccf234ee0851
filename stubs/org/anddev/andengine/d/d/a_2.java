// Stand-in for the AndEngine engine's CameraScene (obfuscated d.d.a_2): a scene laid out in camera (screen) coordinates.
package org.anddev.andengine.d.d;

public class a_2 extends b {
	/** the camera */
	protected org.anddev.andengine.c.a.b i;

	public a_2(final org.anddev.andengine.c.a.b pCamera) {
		this.i = pCamera;
	}

	/** centerShapeInCamera */
	public void c(final org.anddev.andengine.d.e.a pShape) {
		this.b(pShape);
		((org.anddev.andengine.d.e.c) pShape).l((this.i.c() - pShape.c()) * 0.5f);
	}

	/** centerShapeInCameraHorizontally */
	public void b(final org.anddev.andengine.d.e.a pShape) {
		final org.anddev.andengine.d.e.c shape = (org.anddev.andengine.d.e.c) pShape;
		shape.k((this.i.b() - shape.g()) * 0.5f);
	}

	@Override
	protected float[] fromSurface(final float pX, final float pY, final org.anddev.andengine.c.a.b pCamera) {
		return new float[] { pX, pY };
	}
}
