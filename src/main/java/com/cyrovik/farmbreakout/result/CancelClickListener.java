/*
 * Handles the name dialog's cancel button: it dismisses the dialog first, then passes that same
 * dialog to the cancel listener.
 */
package com.cyrovik.farmbreakout.result;

import android.content.DialogInterface;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final NameDialog dialog;
	private final DialogInterface.OnCancelListener listener;

	CancelClickListener(NameDialog dialog, DialogInterface.OnCancelListener cancelListener) {
		this.dialog = dialog;
		listener = cancelListener;
	}

	public void onClick(View v) {
		dialog.dismiss();
		listener.onCancel(dialog);
	}
}
