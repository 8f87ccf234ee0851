// Stand-in for the AndEngine multitouch extension's MultiTouch check (obfuscated e.a.a.a.a).
package org.anddev.andengine.e.a.a.a;

import android.content.Context;
import android.content.pm.PackageManager;

public class a {
	/** isSupported */
	public static boolean a(final Context pContext) {
		return pContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
	}
}
