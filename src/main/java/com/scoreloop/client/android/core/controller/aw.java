/*
 * Relays both callbacks to the observer from d() of the wrapped ScoreController, reporting that
 * ScoreController as the source instead of the controller that fired.
 */
package com.scoreloop.client.android.core.controller;

final class aw implements RequestControllerObserver {
	private ScoreController a;

	aw(ScoreController scoreController) {
		this.a = scoreController;
	}

	@Override
	public final void requestControllerDidFail(RequestController requestController, Exception exception) {
		this.a.d().requestControllerDidFail(this.a, exception);
	}

	@Override
	public final void requestControllerDidReceiveResponse(final RequestController requestController) {
		this.a.d().requestControllerDidReceiveResponse(this.a);
	}
}
