/*
 * Runnable that passes its stored LoadTask to a new LoadTaskRunner on every run, so no runner
 * instance is reused.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.loading.LoadTask;
import com.cyrovik.farmbreakout.loading.LoadTaskRunner;

class AsyncActionRunner implements Runnable {
	final GameActivity activity;
	private final LoadTask action;

	AsyncActionRunner(GameActivity activity, LoadTask action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public void run() {
		new LoadTaskRunner().execute(
				action
				);
	}
}
