/*
 * Observer that reports another controller's failures to the wrapped controller's e handler and
 * then calls access$1900 on it; a response only calls access$1900.
 */
package com.scoreloop.client.android.core.controller;

final class at implements RequestControllerObserver {
	private RequestController controller;

	at(RequestController requestController) {
		this.controller = requestController;
	}

	@Override
	public final void requestControllerDidFail(RequestController requestController, Exception exception) {
		boolean matchesType = requestController instanceof cm;
		boolean suppressFailure = false;
		// A failure is dropped when the source is a cm whose a() returns true, or when it is a
		// RequestCancelledException; a dropped failure skips access$1900 too.
		if (matchesType) suppressFailure = ((cm) requestController).a();
		boolean isRequestCancelledException = exception instanceof RequestCancelledException;

		if (!suppressFailure && !isRequestCancelledException) {
			if (this.controller.e != null) this.controller.e.a(exception);
			RequestController.access$1900(this.controller);
		}
	}

	@Override
	public final void requestControllerDidReceiveResponse(final RequestController requestController) {
		RequestController.access$1900(this.controller);
	}
}
