// Stand-in for the scores SDK's RequestCompletionCallback: told when a request has finished.
package com.scoreloop.client.android.core.server;

public interface RequestCompletionCallback {
	void a(Request request);
}
