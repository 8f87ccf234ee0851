// Stand-in for the AndEngine engine's base texture atlas source (obfuscated opengl.c.f.a), extended by the game's BlankBitmapSource.
package org.anddev.andengine.opengl.c.f;

import android.graphics.Bitmap;

public abstract class a {
	protected final int texturePositionX;
	protected final int texturePositionY;

	public a(final int pTexturePositionX, final int pTexturePositionY) {
		this.texturePositionX = pTexturePositionX;
		this.texturePositionY = pTexturePositionY;
	}

	public abstract int a();

	public abstract int b();

	/** onLoadBitmap: never called, as nothing is rendered */
	public abstract Bitmap a(Bitmap.Config pConfig);
}
