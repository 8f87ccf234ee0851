/*
 * Facebook dialog callbacks for the game activity: completion sets pendingShare and starts the
 * intent built by createShareIntent. Cancel is ignored, and both error kinds only print their
 * stack trace.
 */
package com.cyrovik.farmbreakout;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;

class FacebookDialogListener implements Facebook.DialogListener {

	final GameActivity owner;

	FacebookDialogListener(GameActivity activity) {
		owner = activity;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(Bundle values) {
		owner.pendingShare = true;
		owner.startActivity(owner.createShareIntent());
	}

	@Override
	public void onError(DialogError e) {
		e.printStackTrace();
	}

	@Override
	public void onFacebookError(FacebookError e) {
		e.printStackTrace();
	}

}
