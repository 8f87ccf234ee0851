/*
 * Terms-of-service controller that turns off the activity's input before each query. TermsObserver
 * turns input back on once a non-null answer arrives.
 */
package com.cyrovik.farmbreakout;

import android.app.Activity;

import com.scoreloop.client.android.core.controller.TermsOfServiceController;
import com.scoreloop.client.android.core.controller.TermsOfServiceControllerObserver;

class ScoreLoopTermsController extends TermsOfServiceController {
	
	final QueryRunnable owner;
	
	ScoreLoopTermsController(QueryRunnable runnable, TermsOfServiceControllerObserver observer) {
		super(observer);
		
		owner = runnable;
		
	}
	
	@Override
	public void query(Activity activity) {
		owner.activity.setInputEnabled(false);
		super.query(activity);
	}

}
