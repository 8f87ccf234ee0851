// Stand-in for the AndEngine engine's AssetBitmapTextureAtlasSource (obfuscated opengl.c.a.a.a.a): reads the image size from the asset.
package org.anddev.andengine.opengl.c.a.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class a implements b {
	private final String path;
	private int width;
	private int height;

	public a(final Context pContext, final String pAssetPath) {
		this(pContext, pAssetPath, 0, 0);
	}

	/** A missing or unreadable asset leaves the size 0 x 0. */
	public a(final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		this.path = pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			final InputStream in = pContext.getAssets().open(pAssetPath);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
			// A stream that fails to decode leaves outWidth and outHeight at -1, which becomes 0
			// here; AndEngine keeps the values as read.
			this.width = Math.max(0, options.outWidth);
			this.height = Math.max(0, options.outHeight);
		} catch (final IOException e) {
			org.anddev.andengine.g.e.a("Failed loading bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + pAssetPath);
		}
	}

	@Override
	public int a() {
		return this.width;
	}

	@Override
	public int b() {
		return this.height;
	}

	@Override
	public String toString() {
		return this.path;
	}
}
