// Stand-in for the AndEngine engine's MusicFactory (obfuscated a.a.b): checks the asset and makes a plain Music.
package org.anddev.andengine.a.a;

import android.content.Context;

import java.io.IOException;

public class b {
	private static String base = "";

	/** setAssetBasePath */
	public static void a(final String pBasePath) {
		base = pBasePath;
	}

	/** createMusicFromAsset: throws IOException when the asset is missing. */
	public static a a(final c pMusicManager, final Context pContext, final String pAsset) throws IOException {
		pContext.getAssets().open(base + pAsset).close();
		return new a(base + pAsset);
	}
}
