// Stand-in for the AndEngine engine's BitmapTextureAtlasTextureRegionFactory (obfuscated opengl.c.a.a.c).
package org.anddev.andengine.opengl.c.a.a;

import android.content.Context;

import org.anddev.andengine.opengl.c.a.a.a.b;
import org.anddev.andengine.opengl.c.e.e;

public class c {
	private static String base = "";

	/** setAssetBasePath */
	public static void a(final String pBasePath) {
		// Takes any string as the base path, unlike AndEngine, which throws unless the path is
		// empty or ends with "/".
		base = pBasePath;
	}

	/** createFromSource */
	public static org.anddev.andengine.opengl.c.e.c a(final a_2 pAtlas, final b pSource, final int pX, final int pY) {
		pAtlas.a(pSource, pX, pY);
		final org.anddev.andengine.opengl.c.e.c region = new org.anddev.andengine.opengl.c.e.c(pAtlas, pX, pY, pSource.a(), pSource.b());
		region.setSource(pSource.toString());
		return region;
	}

	/** createFromAsset */
	public static org.anddev.andengine.opengl.c.e.c a(final a_2 pAtlas, final Context pContext, final String pAsset, final int pX, final int pY) {
		return a(pAtlas, new org.anddev.andengine.opengl.c.a.a.a.a(pContext, base + pAsset), pX, pY);
	}

	/** createTiledFromSource */
	public static e a(final a_2 pAtlas, final b pSource, final int pX, final int pY, final int pColumns, final int pRows) {
		pAtlas.a(pSource, pX, pY);
		final e region = new e(pAtlas, pX, pY, pSource.a(), pSource.b(), pColumns, pRows);
		region.setSource(pSource.toString());
		return region;
	}

	/** createFromAsset on a buildable atlas */
	public static org.anddev.andengine.opengl.c.e.c a(final d pAtlas, final Context pContext, final String pAsset) {
		final b source = new org.anddev.andengine.opengl.c.a.a.a.a(pContext, base + pAsset);
		final org.anddev.andengine.opengl.c.e.c region = new org.anddev.andengine.opengl.c.e.c(pAtlas, 0, 0, source.a(), source.b());
		region.setSource(source.toString());
		pAtlas.add(source, region);
		return region;
	}

	/** createTiledFromAsset on a buildable atlas */
	public static e a(final d pAtlas, final Context pContext, final String pAsset, final int pColumns, final int pRows) {
		final b source = new org.anddev.andengine.opengl.c.a.a.a.a(pContext, base + pAsset);
		final e region = new e(pAtlas, 0, 0, source.a(), source.b(), pColumns, pRows);
		region.setSource(source.toString());
		pAtlas.add(source, region);
		return region;
	}
}
