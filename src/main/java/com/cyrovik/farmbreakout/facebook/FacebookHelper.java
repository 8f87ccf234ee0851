/*
 * Manages one shared Facebook session object. Before each validity check, the saved token and
 * expiry are loaded from the activity's preferences. When the session is not valid, an authorize
 * dialog starts, and AuthDialogListener saves the new token once it succeeds. getLikes requests
 * the user's likes only with a valid session, and publishLevelCleared builds a feed post about a
 * cleared chapter and opens the feed dialog.
 */
package com.cyrovik.farmbreakout.facebook;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.AsyncFacebookRunner.RequestListener;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.cyrovik.farmbreakout.GameActivity;

import org.anddev.andengine.g.e;

public class FacebookHelper {

	/**
	 * Package-private so AuthDialogListener can read the token and expiry after authorization.
	 */
	static Facebook facebook = new Facebook("YOUR_FACEBOOK_APP_ID");	
	
	public static Facebook getFacebook() {
		return facebook;
	}
	
	/**
	 * Passes a null listener, so a successful login only saves the token.
	 */
	public static void ensureLoggedIn(GameActivity activity) {
		initFacebook(activity, null);
		
	}
	
	public static void getLikes(GameActivity activity, RequestListener listener) {
		// When the session is not valid, nothing is requested and the listener is never called.
		if(isFacebookValid(activity)) {
			AsyncFacebookRunner asyncRunner = new AsyncFacebookRunner(
					FacebookHelper.facebook);
			e.a("getLikesIfPossible(), session valid, path: me/likes");
			asyncRunner.request("me/likes",
					listener);
		} else {//Session not valid yet
			e.a("getLikesIfPossible(), session invalid");
		}
	}
	
	/**
	 * Set when initFacebook starts an authorization and never cleared in this class, so afterwards
	 * publishLevelCleared stops calling ensureLoggedIn.
	 */
	private static boolean authorizing = false;
	
	// Returns true if authorization needs to be done
	public static boolean initFacebook(final GameActivity activity, final DialogListener listener) {
		SharedPreferences preferences = activity.getGamePreferences();
		String access_token = preferences.getString("access_token",
				null);
		long expires = preferences.getLong("access_expires", 0);
		// An expiry of 0 counts as no saved session, the same as the default returned when the key
		// is absent.
		if (access_token != null && expires != 0) {
			facebook.setAccessToken(access_token);
			facebook.setAccessExpires(expires);
			e.a("initmFacebook(), access_token != null && expires != 0");
		}
		
		if (!facebook.isSessionValid()) {
			e.a("initFacebook(), !facebook.isSessionValid()");
			String[] PERMS = { "user_likes" };
			// The method returns true without waiting; the authorization result arrives later
			// through AuthDialogListener.
			facebook.authorize(activity,
					PERMS, -1,
					new AuthDialogListener(activity, listener));
            authorizing = true;
            return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Restores the saved token the same way initFacebook does but never starts authorization; it
	 * only reports whether the session is valid.
	 */
	private static boolean isFacebookValid(GameActivity activity) {
        SharedPreferences preferences = activity.getGamePreferences();
        String access_token = preferences.getString("access_token", null);
        long expires = preferences.getLong("access_expires", 0);
        if (access_token != null && expires != 0) {
                facebook.setAccessToken(access_token);
                facebook.setAccessExpires(expires);
                e.a("checkValidation(), access_token != null && expires != 0");
        }
        return facebook.isSessionValid();
}
	
	
	/**
	 * Always returns false. The feed dialog opens right after any login that ensureLoggedIn
	 * starts, without waiting for it to finish.
	 */
	public static boolean publishLevelCleared(
			final String levelName, 
			final int tier, 
			final float trufflePercentage,
			final String timeString,
			 org.anddev.andengine.d.d.b resultIcon,
			 final GameActivity mActivity,
			 final DialogListener listener) 
	{
		if(!authorizing) {
			FacebookHelper.ensureLoggedIn(mActivity);
		}
		
		String iconUrl = "";
		// Tiers 1 to 3 each pick their own icon, tier 0 or below picks the default icon, and a
		// tier above 3 leaves the icon empty.
		if(tier > 0) {
			if(tier == 1) {
				iconUrl = "https://images.example/home/ns.png";
			} else if(tier == 2) {
				iconUrl = "https://images.example/home/j.png";
			} else if(tier == 3) {
				iconUrl = "https://images.example/home/eme.png";
			}
		} else {
			iconUrl = "https://images.example/home/ico300.png";
		}

		String message = "I just cleared chapter " + levelName + " of Truffle Trails!";
		
		Bundle feedParams = new Bundle();
		feedParams.putString("link", "https://social.example/game");
		feedParams.putString("name", message);
		feedParams.putString("description", "Time: " + timeString);
		feedParams.putString("picture", iconUrl);
		// The float is concatenated as is, so 75 shows as "75.0%".
		feedParams.putString("caption", "Truffles collected: " + trufflePercentage + "%");
		
		mActivity.prepareForFacebookDialog();
		
		facebook.dialog(mActivity, "feed", feedParams, listener);
		
		return false;
	}
}
