// Stand-in for the scores SDK's MainThreadHandler: a Handler on the main looper.
package com.scoreloop.client.android.core.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
	public MainThreadHandler() {
		super(Looper.getMainLooper());
	}
}
