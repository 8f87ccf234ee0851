package com.cyrovik.farmbreakout;

import com.facebook.android.Facebook.DialogListener;
import com.cyrovik.farmbreakout.facebook.FacebookHelper;

class FacebookAuthorizeTask implements Runnable {
	final GameActivity activity;
	private final DialogListener listener;

	FacebookAuthorizeTask(GameActivity activity, DialogListener listener) {
		this.activity = activity;
		this.listener = listener;
	}
	
	@Override
	public void run() {
		// Only a false result from initFacebook (a valid saved session) opens the page.
		if (! FacebookHelper.initFacebook(
				activity,
				listener)){
			// Set before startActivity so the flag is already true when the login screen returns.
			activity.loginPending = true;
			activity.startActivity(activity.createShareIntent());
		}
	}
}
