// Stand-in for the AndEngine engine's FadeOutModifier (obfuscated d.a.f): alpha from 1 to 0.
package org.anddev.andengine.d.a;

public class f extends a {
	public f(final float pDuration) {
		super(pDuration, 1, 0);
	}
}
