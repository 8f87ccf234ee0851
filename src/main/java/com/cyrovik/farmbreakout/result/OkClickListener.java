/*
 * Handles the name dialog's OK button: it dismisses the dialog, then passes the input field's
 * current text to the callback's a().
 */
package com.cyrovik.farmbreakout.result;

import android.view.View;

class OkClickListener implements View.OnClickListener {
	final NameDialog dialog;
	private final org.anddev.andengine.g.d callback;

	OkClickListener(NameDialog dialog, org.anddev.andengine.g.d callback) {
		this.dialog = dialog;
		this.callback = callback;
	}

	public void onClick(View v) {
		dialog.dismiss();
		callback.a(dialog.inputField.getText().toString());
	}
}
