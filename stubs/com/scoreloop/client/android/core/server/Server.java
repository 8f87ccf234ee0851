// Stand-in for the scores SDK's Server: there is no server here, so a performed request fails, told later on the main looper.
package com.scoreloop.client.android.core.server;

import com.scoreloop.client.android.core.util.MainThreadHandler;

public final class Server {
	public static void cancelRequest(Request request) {
		request.n();
	}

	public static void b(Request request) {
		cancelRequest(request);
	}

	public void performRequest(final Request request) {
		request.failure = new IllegalStateException("no scores server on this device");
		request.state = Request.State.FAILED;
		new MainThreadHandler().post(new Runnable() {
			public void run() {
				request.callback.a(request);
			}
		});
	}
}
