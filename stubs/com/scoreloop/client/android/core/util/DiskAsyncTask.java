// Stand-in for the scores SDK's DiskAsyncTask: c() runs the work, then hands its result on, each later on the main looper.
package com.scoreloop.client.android.core.util;

public abstract class DiskAsyncTask {
	protected Object runInBackground() {
		return a();
	}

	protected void onFinished(Object result) {
		a(result);
	}

	protected Object a() {
		return null;
	}

	protected void a(Object result) {
	}

	public final void c() {
		final MainThreadHandler handler = new MainThreadHandler();
		handler.post(new Runnable() {
			public void run() {
				final Object result = runInBackground();
				handler.post(new Runnable() {
					public void run() {
						onFinished(result);
					}
				});
			}
		});
	}
}
