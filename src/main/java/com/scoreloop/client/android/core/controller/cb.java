package com.scoreloop.client.android.core.controller;

import org.json.JSONException;
import org.json.JSONObject;

final class cb {
	private final SearchSpec b;
	private final String a;

	cb(String nameStr, SearchSpec searchSpec) {
		this.a = nameStr;
		this.b = searchSpec;
	}

	final JSONObject a() {
		JSONObject json = new JSONObject();

		try {
			json.put("name", this.a);
			// definition is omitted when there is no search spec.
			if (this.b != null) {
				json.put("definition", this.b.a());
			}
		} catch (JSONException exception) {
			// A JSONException becomes an unchecked IllegalStateException.
			throw new IllegalStateException("Invalid search spec data", exception);
		}
		return json;
	}
	
	final void a(String userId) {
		// Without a search spec, the user id is silently dropped.
		if (this.b != null){
			this.b.a(new ci("reference_user_id", cj.EXACT, userId));
		}
	}
}
