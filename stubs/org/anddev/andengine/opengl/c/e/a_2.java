// Stand-in for the AndEngine engine's BaseTextureRegion (obfuscated opengl.c.e.a_2): a rectangle on a texture, with the asset it shows.
package org.anddev.andengine.opengl.c.e;

public abstract class a_2 {
	protected final org.anddev.andengine.opengl.c.a_2 texture;
	protected int x;
	protected int y;
	protected int width;
	protected int height;
	protected String source;

	public a_2(final org.anddev.andengine.opengl.c.a_2 pTexture, final int pX, final int pY, final int pWidth, final int pHeight) {
		this.texture = pTexture;
		this.x = pX;
		this.y = pY;
		this.width = pWidth;
		this.height = pHeight;
	}

	/** getWidth */
	public int d() {
		return this.width;
	}

	/** getHeight */
	public int e() {
		return this.height;
	}

	/** getTexturePositionX */
	public int f() {
		return this.x;
	}

	/** getTexturePositionY */
	public int g() {
		return this.y;
	}

	/** getTexture */
	public org.anddev.andengine.opengl.c.a_2 h() {
		return this.texture;
	}

	/**
	 * Only stores the position, while AndEngine's region also refreshes its texture-coordinate
	 * buffer.
	 */
	public void setTexturePosition(final int pX, final int pY) {
		this.x = pX;
		this.y = pY;
	}

	public void setSource(final String pSource) {
		this.source = pSource;
	}

	/** The asset the region shows: its image, sheet entry or source, else the texture's name and the position on it. */
	public String getSource() {
		return this.source != null ? this.source : this.texture + "@" + this.x + "," + this.y;
	}
}
