/*
 * Runnable for the terms step: when c.a is non-null it builds a TermsOfServiceDialog from c.a, the
 * string and map, keeps it in c.b and shows it; otherwise it calls ProxyActivity.a with a bn
 * callback.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.ui.ProxyActivity;
import com.scoreloop.client.android.core.ui.TermsOfServiceDialog;

import java.util.Map;

final class bm implements Runnable {
	final TermsOfServiceController c;
	final String a;
	final Map b;

	bm(TermsOfServiceController termsOfServiceController, String string, Map map) {
		this.c = termsOfServiceController;
		this.a = string;
		this.b = map;
	}

	@Override
	public final void run() {
		if (this.c.a != null) {
			this.c.b = new TermsOfServiceDialog(this.c.a,
					a, this.b, this.c);
			this.c.b.show();
			return;
		}

		ProxyActivity.a(new bn(this), this.c.h.b(), this.c);
	}
}
