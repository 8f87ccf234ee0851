/*
 * Runnable that ScoreLoopToggleListener posts to the UI thread; when run, it calls query on the
 * given terms controller with the options screen's activity, which disables input first.
 */
package com.cyrovik.farmbreakout.result;

import com.scoreloop.client.android.core.controller.TermsOfServiceController;

class ShowTermsRunnable implements Runnable {
	final ScoreLoopToggleListener owner;
	private final TermsOfServiceController termsController;

	ShowTermsRunnable(ScoreLoopToggleListener owner,
			TermsOfServiceController termsController) {
		this.owner = owner;
		this.termsController = termsController;
	}
	
	@Override
	public void run() {
		termsController.query(owner.owner.activity);
	}
}
