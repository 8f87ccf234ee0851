// Stand-in for the scores SDK's RequestController: observer callbacks are posted to the main looper, never made inside the call; a request sent to the (absent) server fails.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Game;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.server.Request;
import com.scoreloop.client.android.core.server.RequestCompletionCallback;
import com.scoreloop.client.android.core.server.Response;
import com.scoreloop.client.android.core.util.MainThreadHandler;

public abstract class RequestController {
	private final Session session;
	private final RequestControllerObserver observer;
	// told when this controller's session authentication fails (at); not set here
	RequestController e;

	RequestController(Session session, RequestControllerObserver observer) {
		this.session = session;
		this.observer = observer;
	}

	final Session getSession() {
		return session;
	}

	final Game getGame() {
		return session.getGame();
	}

	final RequestControllerObserver d() {
		return observer;
	}

	// Tells the observer of success, later on the main looper.
	static void access$1400(final RequestController controller) {
		new MainThreadHandler().post(new Runnable() {
			public void run() {
				controller.observer.requestControllerDidReceiveResponse(controller);
			}
		});
	}

	static void access$1600(RequestController controller, Exception exception) {
		controller.a(exception);
	}

	// Tells the observer of the failure, later on the main looper.
	void a(final Exception exception) {
		new MainThreadHandler().post(new Runnable() {
			public void run() {
				observer.requestControllerDidFail(RequestController.this, exception);
			}
		});
	}

	static void access$1500(RequestController controller, Request request) {
	}

	static void access$1800(RequestController controller, Request request) {
		controller.sendRequest(request);
	}

	static void access$1900(RequestController controller) {
	}

	void j() {
	}

	boolean a(Request request, Response response) {
		return handleResponse(request, response);
	}

	boolean handleResponse(Request request, Response response) {
		return false;
	}

	final RequestCompletionCallback getRequestCallback() {
		return new as(this);
	}

	final RequestCompletionCallback e() {
		return getRequestCallback();
	}

	void sendRequest(Request request) {
		session.getServer().performRequest(request);
	}

	final void a(Request request) {
		sendRequest(request);
	}

	void cancelRequests() {
	}

	void a_() {
		cancelRequests();
	}
}
