/*
 * Runnable that parses the stored URL string and starts an ACTION_VIEW intent for it from the
 * owning activity.
 */
package com.cyrovik.farmbreakout;

import android.content.Intent;
import android.net.Uri;

class OpenUrlRunnable implements Runnable {

	final GameActivity owner;
	private final String url;
	
	OpenUrlRunnable(GameActivity activity, String urlToOpen) {
		owner = activity;
		url = urlToOpen;
	}
	
	@Override
	public void run() {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW,uri);
		owner.startActivity(intent);
		
	}

}
