package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.server.Request;
import com.scoreloop.client.android.core.server.RequestCompletionCallback;

final class as implements RequestCompletionCallback {
	private RequestController a;

	as(RequestController requestController) {
		this.a = requestController;
	}

	@Override
	public final void a(final Request request) {
		// j() runs first, whatever the request's final state.
		this.a.j();
		switch (request.k()) {
		case COMPLETED:
			try {
				// access$1400 runs only when a() returns true; an exception thrown while handling
				// the response is reported as a failure.
				if (this.a.a(request, request.j()))
					RequestController.access$1400(a);
			} catch (Exception e) {
				RequestController.access$1600(a, e);
			}
			return;

		case FAILED:
			RequestController.access$1600(this.a, request.g());
			return;

		case CANCELLED:
			RequestController.access$1600(this.a, new RequestCancelledException());
			return;

		// Any other state is treated as a failure.
		default:
			RequestController.access$1600(this.a, new IllegalStateException(
					"onRequestCompleted called for not completed request"));
		}
	}
}
