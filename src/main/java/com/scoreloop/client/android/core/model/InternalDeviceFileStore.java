/*
 * InternalFileStore for a DeviceRecord, using the same name literal as ExternalDeviceFileStore and
 * a blank record as its template.
 */
package com.scoreloop.client.android.core.model;

import android.content.Context;

import com.scoreloop.client.android.core.util.InternalFileStore;
import com.scoreloop.client.android.core.util.JSONSerializable;

final class InternalDeviceFileStore extends InternalFileStore {
	public InternalDeviceFileStore(Context context) {
		super(context);
	}

	@Override
	protected final String getName() {
		return "fdce0eda-3cc1-4144-b11f-c4bbe62da4a6";
	}

	@Override
	protected final JSONSerializable createObject() {
		return new DeviceRecord("");
	}
}
