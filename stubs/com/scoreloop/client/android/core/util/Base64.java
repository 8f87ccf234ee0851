// Stand-in for the scores SDK's Base64: encodes with android.util.Base64.
package com.scoreloop.client.android.core.util;

public final class Base64 {
	public static String encode(byte[] bytes) {
		return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
	}
}
