/*
 * Listener that, when the service call completes, stores the Facebook session's access expiry as a
 * long under "access_expires" in the game preferences. Both error callbacks do nothing, so nothing
 * is stored on failure.
 */
package com.cyrovik.farmbreakout;

import android.content.SharedPreferences.Editor;
import android.os.Bundle;

import com.facebook.android.Facebook.ServiceListener;
import com.facebook.android.FacebookError;
import com.cyrovik.farmbreakout.facebook.FacebookHelper;

class FacebookExpiryListener implements ServiceListener {
	final GameActivity activity;

	FacebookExpiryListener(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onComplete(Bundle values) {
		// save the current access expiry time
		final Editor editor = activity.getPreferencesEditor();
		// The expiry is read from FacebookHelper's shared Facebook object, not from the Bundle
		// passed in.
		editor.putLong("access_expires", 
				FacebookHelper.getFacebook().getAccessExpires());
		editor.commit();
	}

	@Override
	public void onError(Error e) {}

	@Override
	public void onFacebookError(FacebookError e) { }
}
