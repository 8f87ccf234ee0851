/*
 * AsyncTask that, off the main thread, loads the device's saved identifier and computes its
 * DeviceUuid, then returns the loaded identifier.
 */
package com.scoreloop.client.android.core.model;

import android.content.Context;
import android.os.AsyncTask;

final class DeviceIdTask extends AsyncTask {

	private Device	device;
	private Context	context;

	DeviceIdTask(Device device, Context context) {
		this.device = device;
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		String identifier = this.device.identifierStore.load();
		// A null load keeps whatever identifier the device already had.
		if (identifier != null) {
			this.device.identifier = identifier;
		}
		// The uuid is set whether or not an identifier was found.
		this.device.uuid = (new DeviceUuidFactory(this.context)).getUuid();
		return identifier;
	}
}
