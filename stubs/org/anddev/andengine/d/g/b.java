// Stand-in for the AndEngine engine's ChangeableText (obfuscated d.g.b): a text meant to change.
package org.anddev.andengine.d.g;

public class b extends a {
	public b(final float pX, final float pY, final org.anddev.andengine.opengl.b.a pFont, final String pText) {
		super(pX, pY, pFont, pText);
	}
}
