/*
 * Android Handler that turns a posted Message into a failure callback: the observer comes from
 * message.obj, and message.what becomes the error code.
 */
package com.scoreloop.client.android.core.controller;

import android.os.Handler;
import android.os.Message;

final class ChallengeFailureHandler extends Handler {
	private ChallengeController	challengeController;

	ChallengeFailureHandler(ChallengeController controller) {
		this.challengeController = controller;
	}

	@Override
	public final void handleMessage(Message message) {
		// message.obj must be a RequestControllerObserver, or this cast throws ClassCastException.
		RequestControllerObserver observer = (RequestControllerObserver)message.obj;
		RequestControllerException exception = new RequestControllerException(-1);
		// The error code passed to the constructor is replaced here by message.what.
		exception.setErrorCode(message.what);
		observer.requestControllerDidFail(this.challengeController, exception);
	}
}
