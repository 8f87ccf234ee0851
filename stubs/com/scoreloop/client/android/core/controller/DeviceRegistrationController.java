// Stand-in for the scores SDK's DeviceRegistrationController: verifies or registers the device through the device controller ce.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Session;

final class DeviceRegistrationController {
	private final ce device;

	DeviceRegistrationController(Session session, RequestControllerObserver observer) {
		device = new ce(session, observer);
	}

	void startVerification() {
		device.b();
	}

	void startRegistration() {
		device.a();
	}
}
