/*
 * Wraps observer b for score submission, using the flags f().l() and f().m() to decide whether
 * follow-up tasks ay or az start before or in place of notifying b.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.ScoreSubmitException;

final class ax implements RequestControllerObserver {
	final ScoreController a;
	final RequestControllerObserver b;

	ax(ScoreController scoreController, RequestControllerObserver requestControllerObserver) {
		this.a = scoreController;
		this.b = requestControllerObserver;
	}

	@Override
	public final void requestControllerDidFail(RequestController requestController, Exception exception) {
		if (this.a.f().l() || this.a.f().m()) {
			new ay(this).c();
		}
		// When f().m() holds, b gets a ScoreSubmitException wrapping the original cause; otherwise
		// it gets the original exception unchanged.
		if (this.a.f().m()) {
			b.requestControllerDidFail(requestController, new ScoreSubmitException("Score could not be submitted. Stored in local leaderboard.", exception));
		} else {
			b.requestControllerDidFail(requestController, exception);
		}
	}

	@Override
	public final void requestControllerDidReceiveResponse(RequestController requestController) {
		// With c.c() non-null and either flag set, az is started and b is not called here.
		if (this.a.c.c() != null) {
			if (this.a.f().l() || this.a.f().m()) {
				new az(this, requestController).c();
				return;
			}
		}
		b.requestControllerDidReceiveResponse(requestController);
	}
}
