/*
 * Handles the reply to an asynchronous Facebook request. It parses the JSON and checks whether any
 * entry in its data array has the fixed page id. It updates the activity only when that result
 * differs from hasLikedOnFacebook(). Parse failures and every request error are printed and
 * otherwise ignored.
 */
package com.cyrovik.farmbreakout;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.FacebookError;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FacebookFriendsListener implements AsyncFacebookRunner.RequestListener {
	
	final GameActivity owner;

	FacebookFriendsListener(GameActivity activity) {
		owner = activity;
	}

	@Override
	public void onComplete(String response, Object state) {
		boolean flag;
		try {
			JSONObject json = new JSONObject(response);
			// A response without a data key counts as not found, so flag stays false.
			flag = false;
			if (json.has("data")) {
				JSONArray jsonArray = json.getJSONArray("data");
				// look for the page id among the returned entries
				for (int i = 0; i < jsonArray.length(); i++) {
					if (jsonArray.getJSONObject(i).getString("id")
							.equals("YOUR_FACEBOOK_PAGE_ID")) {
						flag = true;
						break;
					}
				}
			}
			// Comparing first skips rewriting the flag and refreshing the button when nothing
			// changed; updateFriendFlag runs before refreshFriendButton.
			if (flag != owner.hasLikedOnFacebook()) {
				owner.updateFriendFlag(flag);
				owner.refreshFriendButton(flag);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onFacebookError(FacebookError e, Object state) {
		e.printStackTrace();

	}

	@Override
	public void onFileNotFoundException(FileNotFoundException e, Object state) {
		e.printStackTrace();

	}

	@Override
	public void onIOException(IOException e, Object state) {
		e.printStackTrace();

	}

	@Override
	public void onMalformedURLException(MalformedURLException e, Object state) {
		e.printStackTrace();

	}

}
