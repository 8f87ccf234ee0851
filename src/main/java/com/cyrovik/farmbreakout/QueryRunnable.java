/*
 * When run, queries a ScoreLoopTermsController for the stored activity, with a TermsObserver
 * attached that also holds this runnable.
 */
package com.cyrovik.farmbreakout;

class QueryRunnable implements Runnable {
	final GameActivity activity;
	
	QueryRunnable(final GameActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void run() {
		new ScoreLoopTermsController(this, new TermsObserver(this)).query(activity);
	}
}
