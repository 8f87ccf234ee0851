// Stand-in for the scores SDK's az (ax's local keeping of a submitted score): keeps the score in the local store on a disk task, then tells ax's observer.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.util.DiskAsyncTask;

final class az extends DiskAsyncTask {
	private final ax a;
	private final RequestController b;

	az(ax owner, RequestController controller) {
		a = owner;
		b = controller;
	}

	@Override
	protected Object runInBackground() {
		a.a.c.a(a.a.b);
		return null;
	}

	@Override
	protected void onFinished(Object result) {
		a.b.requestControllerDidReceiveResponse(b);
	}
}
