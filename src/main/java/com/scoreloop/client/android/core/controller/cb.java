/*
 * Pairs a name with an optional SearchSpec and turns them into JSON with "name" and, only when a
 * spec exists, "definition".
 */
package com.scoreloop.client.android.core.controller;

import org.json.JSONException;
import org.json.JSONObject;

final class cb {
	private final SearchSpec searchSpec;
	private final String name;

	cb(String name, SearchSpec searchSpec) {
		this.name = name;
		this.searchSpec = searchSpec;
	}

	final JSONObject a() {
		JSONObject json = new JSONObject();

		try {
			json.put("name", this.name);
			if (this.searchSpec != null) {
				json.put("definition", this.searchSpec.a());
			}
		} catch (JSONException exception) {
			// The checked JSONException is rethrown unchecked, so callers need no try block.
			throw new IllegalStateException("Invalid search spec data", exception);
		}
		return json;
	}
	
	final void a(String userId) {
		// Without a spec the user id is dropped; with one, an EXACT "reference_user_id" condition
		// is added through the spec's a().
		if (this.searchSpec != null){
			this.searchSpec.a(new ci("reference_user_id", cj.EXACT, userId));
		}
	}
}
