// Stand-in for the scores SDK's ProxyActivity: with no activity to ask from, the terms get no answer (null).
package com.scoreloop.client.android.core.ui;

import android.content.Context;

import com.scoreloop.client.android.core.controller.TermsOfServiceController;

public final class ProxyActivity {
	public static void a(Object query, Context context, TermsOfServiceController controller) {
		controller.a(null);
	}
}
