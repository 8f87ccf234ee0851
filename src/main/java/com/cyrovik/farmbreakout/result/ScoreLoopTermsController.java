/*
 * Terms-of-service controller that turns the activity's input off just before querying;
 * ScoreLoopTermsObserver turns it back on when the query finishes with a non-null answer.
 */
package com.cyrovik.farmbreakout.result;

import android.app.Activity;

import com.scoreloop.client.android.core.controller.TermsOfServiceController;
import com.scoreloop.client.android.core.controller.TermsOfServiceControllerObserver;

class ScoreLoopTermsController extends TermsOfServiceController {
	final ScoreLoopToggleListener owner;

	ScoreLoopTermsController(ScoreLoopToggleListener owner,
			TermsOfServiceControllerObserver observer) {
		super(observer);
		this.owner = owner;
	}

	@Override
	public void query(Activity activity) {
		owner.owner.activity.setInputEnabled(false);

		super.query(activity);
	}
}
