/*
 * Main-thread step posted by ao: calls access$1500 with the controller and request, then hands the
 * possibly null exception to the controller's a method.
 */
package com.scoreloop.client.android.core.controller;

final class ap implements Runnable {
	private ao continuation;
	private Exception exception;

	ap(ao continuation, Exception exception) {
		this.continuation = continuation;
		this.exception = exception;
	}

	@Override
	public final void run() {
		RequestController.access$1500(continuation.b, continuation.a);
		continuation.b.a(exception);
	}
}
