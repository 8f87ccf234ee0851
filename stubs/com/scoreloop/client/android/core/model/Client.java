// Stand-in for the scores SDK's Client: init opens the local session on this device, once; it never throws.
package com.scoreloop.client.android.core.model;

import android.content.Context;

public final class Client {
	public static void init(Context context, String secret, ClientObserver observer) {
		if (Session.current == null) {
			Session.current = new Session(context.getApplicationContext());
		}
	}
}
