// Stand-in for the AndEngine engine's TiledTextureRegion (obfuscated opengl.c.e.e): a region cut into columns x rows tiles.
package org.anddev.andengine.opengl.c.e;

/**
 * Keeps no current tile, unlike AndEngine's tiled region, whose current tile index selects the
 * coordinates shown.
 */
public class e extends a_2 {
	private final int columns;
	private final int rows;

	public e(final org.anddev.andengine.opengl.c.a_2 pTexture, final int pX, final int pY, final int pWidth, final int pHeight, final int pColumns, final int pRows) {
		super(pTexture, pX, pY, pWidth, pHeight);
		this.columns = pColumns;
		this.rows = pRows;
	}

	/** getTileWidth */
	public float b() {
		return (float) this.width / this.columns;
	}

	/** getTileHeight */
	public float o() {
		return (float) this.height / this.rows;
	}

	/** getTileCount */
	public int getTileCount() {
		return this.columns * this.rows;
	}

	/** clone */
	public e s() {
		final e copy = new e(this.texture, this.x, this.y, this.width, this.height, this.columns, this.rows);
		copy.source = this.source;
		return copy;
	}
}
