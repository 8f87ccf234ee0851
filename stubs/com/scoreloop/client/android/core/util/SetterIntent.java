// Stand-in for the scores SDK's SetterIntent: reads a JSON value, null for a missing key or a null value (the only modes called).
package com.scoreloop.client.android.core.util;

import org.json.JSONObject;

public final class SetterIntent {
	public enum KeyMode { USE_NULL_WHEN_NO_KEY }

	public enum ValueMode { ALLOWS_NULL_VALUE }

	public String readString(JSONObject json, String key, KeyMode keyMode, ValueMode valueMode) {
		return json.isNull(key) ? null : json.optString(key);
	}

	public Double readNumber(JSONObject json, String key, KeyMode keyMode, ValueMode valueMode) {
		return json.isNull(key) ? null : json.optDouble(key);
	}
}
