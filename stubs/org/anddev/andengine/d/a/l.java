// Stand-in for the AndEngine engine's ScaleAtModifier (obfuscated d.a.l): scale from one value to another around a given centre.
package org.anddev.andengine.d.a;

public class l extends m {
	private final float centerX, centerY;

	public l(final float pDuration, final float pFrom, final float pTo, final float pCenterX, final float pCenterY) {
		super(pDuration, pFrom, pTo);
		this.centerX = pCenterX;
		this.centerY = pCenterY;
	}

	@Override
	protected void a(final Object pItem) {
		((org.anddev.andengine.d.a_2) pItem).e(this.centerX, this.centerY);
	}
}
