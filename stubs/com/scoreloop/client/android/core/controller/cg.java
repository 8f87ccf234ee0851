// Stand-in for the scores SDK's cg: a device request of one kind (ch).
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Device;
import com.scoreloop.client.android.core.model.Game;
import com.scoreloop.client.android.core.server.Request;
import com.scoreloop.client.android.core.server.RequestCompletionCallback;

final class cg extends Request {
	private final ch kind;

	cg(RequestCompletionCallback callback, Game game, Device device, ch kind) {
		super(callback);
		this.kind = kind;
	}

	ch d() {
		return kind;
	}
}
