/*
 * JSON form of a device identifier: a single "deviceId" string.
 */
package com.scoreloop.client.android.core.model;

import com.scoreloop.client.android.core.util.JSONSerializable;

import org.json.JSONException;
import org.json.JSONObject;

final class DeviceRecord implements JSONSerializable {
	String	deviceId;

	public DeviceRecord(String id) {
		this.deviceId = id;
	}

	@Override
	public final void fromJson(JSONObject jsonObject) throws JSONException {
		// getString throws JSONException when "deviceId" is missing, so a record without that key
		// fails to load.
		this.deviceId = jsonObject.getString("deviceId");
	}

	@Override
	public final JSONObject toJson() throws JSONException {
		return (new JSONObject()).put("deviceId", this.deviceId);
	}
}
