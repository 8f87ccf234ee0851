// Stand-in for the scores SDK's TermsOfServiceController: the terms are asked in a plain dialog (bm, TermsOfServiceDialog) until accepted once, which is kept on the device.
package com.scoreloop.client.android.core.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.ui.TermsOfServiceDialog;
import com.scoreloop.client.android.core.util.MainThreadHandler;

public class TermsOfServiceController {
	private final TermsOfServiceControllerObserver observer;
	final Session h = Session.getCurrentSession();
	Activity a;
	TermsOfServiceDialog b;

	public TermsOfServiceController(TermsOfServiceControllerObserver observer) {
		this.observer = observer;
	}

	public void query(Activity activity) {
		a = activity;
		if (prefs().getBoolean("terms_accepted", false)) {
			new MainThreadHandler().post(new Runnable() {
				public void run() {
					a(Boolean.TRUE);
				}
			});
		} else {
			new MainThreadHandler().post(new bm(this, "Scores are kept on this device under your display name. Do you accept the terms of service?", null));
		}
	}

	// The answer: TRUE accepted (kept), FALSE declined, null none.
	public void a(Boolean accepted) {
		if (Boolean.TRUE.equals(accepted)) {
			prefs().edit().putBoolean("terms_accepted", true).commit();
		}
		observer.termsOfServiceControllerDidFinish(this, accepted);
	}

	private SharedPreferences prefs() {
		return h.b().getSharedPreferences("scores_sdk", Context.MODE_PRIVATE);
	}
}
