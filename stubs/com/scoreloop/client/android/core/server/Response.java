// Stand-in for the scores SDK's server Response: the members the present SDK files read; no server answers here, so none is ever made.
package com.scoreloop.client.android.core.server;

import org.json.JSONObject;

public interface Response {
	int getStatusCode();

	JSONObject getJsonResponse();

	int f();

	JSONObject e();
}
