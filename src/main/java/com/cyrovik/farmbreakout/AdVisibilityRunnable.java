/*
 * Runnable that hides the activity's ad view, then shows it again only when adVisibleAllowed is
 * set.
 */
package com.cyrovik.farmbreakout;

import android.view.View;

class AdVisibilityRunnable implements Runnable {

	final GameActivity owner;
	
	AdVisibilityRunnable(GameActivity activity) {
		owner = activity;
	}
	
	@Override
	public void run() {
		owner.adView.setVisibility(View.GONE);
		if (owner.adVisibleAllowed)
			owner.adView.setVisibility(View.VISIBLE);
		
	}

}
