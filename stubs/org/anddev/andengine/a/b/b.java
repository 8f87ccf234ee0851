// Stand-in for the AndEngine engine's SoundFactory (obfuscated a.b.b): checks the asset and makes a plain Sound.
package org.anddev.andengine.a.b;

import android.content.Context;

import java.io.IOException;

public class b {
	private static String base = "";

	/** setAssetBasePath */
	public static void a(final String pBasePath) {
		base = pBasePath;
	}

	/** createSoundFromAsset: throws IOException when the asset is missing. */
	public static a a(final c pSoundManager, final Context pContext, final String pAsset) throws IOException {
		pContext.getAssets().open(base + pAsset).close();
		return new a(base + pAsset);
	}
}
