// Stand-in for the AndEngine engine's Font (obfuscated opengl.b.a): measures text with the JDK's java.awt.Font (SansSerif, i.e. DejaVu Sans here) at the given size; no glyph texture.
package org.anddev.andengine.opengl.b;

import android.graphics.Typeface;

import java.awt.font.FontRenderContext;

public class a {
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
	private final java.awt.Font font;

	public a(final org.anddev.andengine.opengl.c.a.a.a_2 pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.font = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 1).deriveFont(pSize);
	}

	/** getLineHeight */
	public float b() {
		return (float) Math.ceil(this.font.getLineMetrics("Ag", CONTEXT).getHeight());
	}

	/** getStringWidth */
	public float b(final String pText) {
		return (float) this.font.getStringBounds(pText, CONTEXT).getWidth();
	}
}
