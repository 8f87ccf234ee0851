package com.scoreloop.client.android.core.controller;

final class ap implements Runnable {
	private ao b;
	private Exception a;

	ap(ao continuation, Exception exception) {
		b = continuation;
		this.a = exception;
	}

	@Override
	public final void run() {
		// access$1500 runs on the request before the exception reaches the controller.
		RequestController.access$1500(b.b, b.a);
		b.b.a(a);
	}
}
