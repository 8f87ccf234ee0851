/*
 * AsyncTask that saves one identifier string through the device's identifierStore.
 */
package com.scoreloop.client.android.core.model;

import android.os.AsyncTask;

final class DeviceStoreTask extends AsyncTask {
	private Device	device;

	DeviceStoreTask(Device device) {
		this.device = device;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// params must be a String[] with at least one element; only the first is saved.
		this.device.identifierStore.save(((String[])params)[0]);
		return null;
	}
}
