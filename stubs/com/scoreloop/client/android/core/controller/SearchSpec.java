// Stand-in for the scores SDK's SearchSpec: search criteria (ci), written as JSON.
package com.scoreloop.client.android.core.controller;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class SearchSpec {
	private final List<ci> criteria = new ArrayList<ci>();

	JSONObject a() throws JSONException {
		JSONObject json = new JSONObject();
		for (ci criterion : criteria) {
			json.put(criterion.a(), criterion.b());
		}
		return json;
	}

	void a(ci criterion) {
		criteria.add(criterion);
	}
}
