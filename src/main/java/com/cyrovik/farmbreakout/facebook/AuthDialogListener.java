/*
 * Wraps another dialog listener for the authorization flow. On success it saves the session token
 * and expiry from FacebookHelper's shared Facebook object into the activity's preferences, then
 * forwards the callback. Cancel and error callbacks pass straight through, and every forward is
 * skipped when the wrapped listener is null, as it is when ensureLoggedIn starts the login.
 */
package com.cyrovik.farmbreakout.facebook;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;
import com.cyrovik.farmbreakout.GameActivity;

class AuthDialogListener implements DialogListener {
	private final DialogListener listener;
	private final GameActivity activity;
	
	AuthDialogListener(GameActivity activity, DialogListener listener) {
		this.activity = activity;
		this.listener = listener;
	}
	
	@Override
	public void onCancel() {
		if(listener != null) {
			listener.onCancel();
		}
	}

	@Override
	public void onComplete(Bundle values) {
		SharedPreferences.Editor editor = activity.getPreferencesEditor();
		editor.putString("access_token", FacebookHelper.facebook.getAccessToken());
		editor.putLong("access_expires", FacebookHelper.facebook
				.getAccessExpires());
		// commit writes synchronously, so the token is stored before the wrapped listener runs and
		// before initFacebook or isFacebookValid read it next.
		editor.commit();
		if(listener != null) {
			listener.onComplete(values);
		}
	}

	@Override
	public void onError(DialogError e) {
		if(listener != null) {
			listener.onError(e);
		}
	}

	@Override
	public void onFacebookError(FacebookError e) {
		if(listener != null) {
			listener.onFacebookError(e);
		}
	}
}
