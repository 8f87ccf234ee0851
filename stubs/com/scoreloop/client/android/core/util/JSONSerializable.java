// Stand-in for the scores SDK's JSONSerializable: an object read from and written to JSON.
package com.scoreloop.client.android.core.util;

import org.json.JSONException;
import org.json.JSONObject;

public interface JSONSerializable {
	void fromJson(JSONObject json) throws JSONException;

	JSONObject toJson() throws JSONException;
}
