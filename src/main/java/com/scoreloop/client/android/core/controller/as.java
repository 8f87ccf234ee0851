/*
 * Completion callback for a controller's request: it always calls controller.j() first, then picks
 * a path from the status in request.k(). Each path other than success ends in access$1600 with an
 * exception: the request's g() on failure, a new RequestCancelledException on cancel, and an
 * IllegalStateException for any other status.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.server.Request;
import com.scoreloop.client.android.core.server.RequestCompletionCallback;

final class as implements RequestCompletionCallback {
	private RequestController controller;

	as(RequestController requestController) {
		this.controller = requestController;
	}

	@Override
	public final void a(final Request request) {
		this.controller.j();
		switch (request.k()) {
		case COMPLETED:
			try {
				// A false result from the controller's a(request, response) skips access$1400;
				// anything it throws, such as the status failures in ce, goes to access$1600.
				if (this.controller.a(request, request.j()))
					RequestController.access$1400(controller);
			} catch (Exception e) {
				RequestController.access$1600(controller, e);
			}
			return;

		case FAILED:
			RequestController.access$1600(this.controller, request.g());
			return;

		case CANCELLED:
			RequestController.access$1600(this.controller, new RequestCancelledException());
			return;

		default:
			RequestController.access$1600(this.controller, new IllegalStateException(
					"onRequestCompleted called for not completed request"));
		}
	}
}
