// Stand-in for the AndEngine engine's Font (obfuscated opengl.b.a): measures text with Android's Paint; no glyph texture.
package org.anddev.andengine.opengl.b;

import android.graphics.Paint;
import android.graphics.Typeface;

public class a {
	private final Paint paint = new Paint();

	public a(final org.anddev.andengine.opengl.c.a.a.a_2 pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.paint.setTypeface(pTypeface);
		this.paint.setTextSize(pSize);
		this.paint.setAntiAlias(pAntiAlias);
		this.paint.setColor(pColor);
	}

	/** getLineHeight */
	public float b() {
		final Paint.FontMetrics metrics = this.paint.getFontMetrics();
		return (float) Math.ceil(metrics.descent - metrics.ascent);
	}

	/** getStringWidth */
	public float b(final String pText) {
		return this.paint.measureText(pText);
	}
}
