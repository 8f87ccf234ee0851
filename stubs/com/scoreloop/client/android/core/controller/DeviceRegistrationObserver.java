// Stand-in for the scores SDK's DeviceRegistrationObserver: a failed device registration fails the session authentication.
package com.scoreloop.client.android.core.controller;

final class DeviceRegistrationObserver implements RequestControllerObserver {
	private final SessionAuthenticationController owner;

	DeviceRegistrationObserver(SessionAuthenticationController owner) {
		this.owner = owner;
	}

	public void requestControllerDidFail(RequestController controller, Exception exception) {
		owner.a(exception);
	}

	public void requestControllerDidReceiveResponse(RequestController controller) {
	}
}
