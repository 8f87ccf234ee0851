package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.facebook.FacebookHelper;

class FacebookLoginStarter implements Runnable {
	final GameActivity activity;

	FacebookLoginStarter(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Nothing is asked without a valid saved session; FacebookFriendsListener gets the likes.
		FacebookHelper.getLikes(activity, 
			new FacebookFriendsListener(activity)
		);
	}
}
