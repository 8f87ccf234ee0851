// Stand-in for the scores SDK's SessionAuthenticationRequest: a request to authenticate the device's session.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Device;
import com.scoreloop.client.android.core.model.Game;
import com.scoreloop.client.android.core.server.Request;
import com.scoreloop.client.android.core.server.RequestCompletionCallback;

final class SessionAuthenticationRequest extends Request {
	SessionAuthenticationRequest(RequestCompletionCallback callback, Game game, Device device) {
		super(callback);
	}
}
