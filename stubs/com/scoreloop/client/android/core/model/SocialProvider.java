// Stand-in for the scores SDK's SocialProvider: no social connections are kept here.
package com.scoreloop.client.android.core.model;

import org.json.JSONObject;

public final class SocialProvider {
	public static void updateConnections(User user, JSONObject userData) {
	}
}
