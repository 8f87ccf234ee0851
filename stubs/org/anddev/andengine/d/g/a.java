// Stand-in for the AndEngine engine's Text (obfuscated d.g.a): a shape sized by its font around its text.
package org.anddev.andengine.d.g;

public class a extends org.anddev.andengine.d.e.c {
	private final org.anddev.andengine.opengl.b.a font;
	private String text;

	public a(final float pX, final float pY, final org.anddev.andengine.opengl.b.a pFont, final String pText) {
		super(pX, pY, 0, 0);
		this.font = pFont;
		this.a(pText);
	}

	/** The int is the text's capacity, kept by the engine's buffers; here the text just changes. */
	public a(final float pX, final float pY, final org.anddev.andengine.opengl.b.a pFont, final String pText, final int pMaxLength) {
		this(pX, pY, pFont, pText);
	}

	/** setText: the size follows the widest line and the line count */
	public void a(final String pText) {
		this.text = pText;
		float width = 0;
		final String[] lines = pText.split("\n", -1);
		for (final String line : lines) {
			width = Math.max(width, this.font.b(line));
		}
		this.h(width, lines.length * this.font.b());
	}

	/** getText */
	public String h() {
		return this.text;
	}

	/** setColor from {red, green, blue} */
	public void b(final float[] pRGB) {
		this.a(pRGB);
	}

	@Override
	public String toString() {
		return super.toString() + " text \"" + this.text.replace("\n", "\\n") + "\"";
	}
}
