/*
 * Continuation that decides how a request proceeds: Boolean.TRUE calls access$1800 at once, while
 * false, null or an error instead posts an ap runnable to the main thread carrying the exception,
 * which may be null.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.core.server.Request;
import com.scoreloop.client.android.core.util.MainThreadHandler;

final class ao implements Continuation {
	final Request a;
	final RequestController b;

	ao(final RequestController requestController, Request request) {
		b = requestController;
		this.a = request;
	}

	@Override
	public final void withValue(Object boolObj, Exception exception) {
		Boolean sendNow = (Boolean) boolObj;

		if ((sendNow != null) && sendNow.equals(Boolean.TRUE)) {
			RequestController.access$1800(b, a);
			return;
		}

		new MainThreadHandler().post(new ap(this, exception));
	}
}
