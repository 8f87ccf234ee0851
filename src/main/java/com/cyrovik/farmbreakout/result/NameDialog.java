/*
 * Android dialog that asks for a player name, with a message, an editable field and OK and Cancel
 * buttons. The short constructor fills the field with the "player_name" game preference, or "" if
 * that is missing. OK sends the typed text to an AndEngine callback, and Cancel calls an
 * OnCancelListener. Both buttons dismiss the dialog first.
 */
package com.cyrovik.farmbreakout.result;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrovik.farmbreakout.GameActivity;
import com.cyrovik.farmbreakout.R;

public class NameDialog extends Dialog implements DialogInterface.OnDismissListener {

	EditText inputField;
	Button okButton;
	Button cancelButton;
	TextView messageView;
	GameActivity activity;

	public NameDialog(GameActivity activity, String title, String message, org.anddev.andengine.g.d dialogCallback,
			OnCancelListener cancelListener) {
		this(activity, title, message, activity.getGamePreferences().getString("player_name", ""), //$NON-NLS-1$
				dialogCallback, cancelListener);
	}

	public NameDialog(GameActivity activity, String title, String message, String defaultName,
			org.anddev.andengine.g.d dialogCallback, OnCancelListener cancelListener) {
		super(activity, R.style.myBackgroundStyle);

		// The dialog is its own dismiss listener, and that handler is empty.
		setOnDismissListener(this);
		setContentView(R.layout.input_dialog);

		okButton = (Button) findViewById(R.id.ok_button);
		cancelButton = (Button) findViewById(R.id.deny_button);
		inputField = (EditText) findViewById(R.id.text_input);
		inputField.setText(defaultName);

		messageView = (TextView) findViewById(R.id.message);

		setTitle(title);
		messageView.setText(message);

		this.activity = activity;

		okButton.setOnClickListener(new OkClickListener(this, dialogCallback));
		cancelButton.setOnClickListener(new CancelClickListener(this, cancelListener));
	}

	public void onDismiss(DialogInterface dialog) {
	}

	/**
	 * Empty, so the back key does not close the dialog and only the two buttons can.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void show() {
		// Activity input is turned off before the dialog appears.
		activity.setInputEnabled(false);
		super.show();
	}
}
