/*
 * Reads the "decoration", "threshold" and "value" keys through a SetterIntent, where a missing key
 * or a JSON null is accepted as null.
 */
package com.scoreloop.client.android.core.model;

import static com.scoreloop.client.android.core.util.SetterIntent.KeyMode.USE_NULL_WHEN_NO_KEY;
import static com.scoreloop.client.android.core.util.SetterIntent.ValueMode.ALLOWS_NULL_VALUE;

import com.scoreloop.client.android.core.util.SetterIntent;

import org.json.JSONException;
import org.json.JSONObject;

final class ScoreDecorationConfig {

	public ScoreDecorationConfig(JSONObject jSONObject) throws JSONException {
		SetterIntent s = new SetterIntent();
		// USE_NULL_WHEN_NO_KEY and ALLOWS_NULL_VALUE let each of the three keys be absent or null
		// without an error.
		s.readString(jSONObject, "decoration", USE_NULL_WHEN_NO_KEY, ALLOWS_NULL_VALUE);
        s.readNumber(jSONObject, "threshold", USE_NULL_WHEN_NO_KEY, ALLOWS_NULL_VALUE);
        s.readNumber(jSONObject, "value", USE_NULL_WHEN_NO_KEY, ALLOWS_NULL_VALUE);
	}
}
