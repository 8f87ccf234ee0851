// Stand-in for the analytics SDK's GoogleAnalyticsTracker: sessions, page views and events kept in order and written to the log on dispatch.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {
	private static final GoogleAnalyticsTracker INSTANCE = new GoogleAnalyticsTracker();
	private final List<String> hits = new ArrayList<String>();

	public static GoogleAnalyticsTracker getInstance() {
		return INSTANCE;
	}

	public synchronized void startNewSession(String accountId, Context context) {
		hits.add("session start " + accountId);
	}

	public synchronized void stopSession() {
		hits.add("session stop");
	}

	public synchronized void trackPageView(String page) {
		hits.add("page view " + page);
	}

	public synchronized void trackEvent(String category, String action, String label, int value) {
		hits.add("event " + category + " / " + action + " / " + label + " / " + value);
	}

	/**
	 * Nothing goes over the network; the hits are logged at info level and then dropped.
	 */
	public synchronized void dispatch() {
		for (String hit : hits) {
			Log.i("Analytics", hit);
		}
		hits.clear();
	}
}
