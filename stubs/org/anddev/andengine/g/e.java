// Stand-in for the AndEngine engine's Debug log (obfuscated g.e): writes to Android's log.
package org.anddev.andengine.g;

public class e {
	public static void a(final String pMessage) {
		android.util.Log.d("AndEngine", pMessage);
	}
}
