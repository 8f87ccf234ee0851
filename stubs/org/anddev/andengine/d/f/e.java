// Stand-in for the AndEngine engine's TiledSprite (obfuscated d.f.e): a base sprite showing one tile of a tiled region.
package org.anddev.andengine.d.f;

public class e extends c {
	private int tile;

	public e(final float pX, final float pY, final float pWidth, final float pHeight, final org.anddev.andengine.opengl.c.e.e pRegion) {
		super(pX, pY, pWidth, pHeight, pRegion);
	}

	/** setCurrentTileIndex */
	public void b(final int pTile) {
		this.tile = pTile;
	}

	/** getCurrentTileIndex */
	public int ab() {
		return this.tile;
	}

	int tileCount() {
		return ((org.anddev.andengine.opengl.c.e.e) this.region()).getTileCount();
	}

	@Override
	public String toString() {
		return super.toString() + " tile " + this.tile;
	}
}
