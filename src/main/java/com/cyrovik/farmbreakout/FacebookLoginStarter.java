package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.facebook.FacebookHelper;

class FacebookLoginStarter implements Runnable {
	final GameActivity activity;

	FacebookLoginStarter(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// The result of authorize is ignored, so no login activity follows a false result.
		FacebookHelper.getLikes(activity, 
			new FacebookFriendsListener(activity)
		);
	}
}
