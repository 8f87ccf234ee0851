// Stand-in for the AndEngine engine's FadeInModifier (obfuscated d.a.e): alpha from 0 to 1.
package org.anddev.andengine.d.a;

public class e extends a {
	public e(final float pDuration) {
		super(pDuration, 0, 1);
	}
}
