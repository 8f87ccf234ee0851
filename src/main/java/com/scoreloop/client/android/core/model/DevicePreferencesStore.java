/*
 * PreferencesStore for a DeviceRecord under fixed name and key strings; a blank record with
 * deviceId "" is the template object.
 */
package com.scoreloop.client.android.core.model;

import android.content.Context;

import com.scoreloop.client.android.core.util.JSONSerializable;
import com.scoreloop.client.android.core.util.PreferencesStore;

final class DevicePreferencesStore extends PreferencesStore {

	public DevicePreferencesStore(Context context) {
		super(context);
	}

	@Override
	protected final String getName() {
		return "06eae4a4-dd33-473a-be00-8e002f4ca5cc";
	}

	@Override
	protected final String getKey() {
		return "d666187b-357a-41e2-967f-12390d2d2b5b";
	}

	@Override
	protected final JSONSerializable createObject() {
		// Template filled by fromJson when a stored record is read.
		return new DeviceRecord("");
	}
}
