// Stand-in for the scores SDK's TermsOfServiceDialog: a plain AlertDialog; accept gives TRUE, decline FALSE, cancel null.
package com.scoreloop.client.android.core.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.scoreloop.client.android.core.controller.TermsOfServiceController;

import java.util.Map;

public final class TermsOfServiceDialog {
	private final AlertDialog dialog;

	public TermsOfServiceDialog(Activity activity, String text, Map options, final TermsOfServiceController controller) {
		dialog = new AlertDialog.Builder(activity).setTitle("Terms of service").setMessage(text)
				.setPositiveButton("Accept", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						controller.a(Boolean.TRUE);
					}
				}).setNegativeButton("Decline", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						controller.a(Boolean.FALSE);
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface d) {
						controller.a(null);
					}
				}).create();
	}

	public void show() {
		dialog.show();
	}
}
