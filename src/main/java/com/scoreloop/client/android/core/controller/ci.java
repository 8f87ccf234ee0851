package com.scoreloop.client.android.core.controller;

import java.util.Collection;

import org.json.JSONArray;

final class ci {
	private final String a;
	private final cj b;
	private final Object c;

	public ci(String key, cj searchMatchType,
			String value) {
		this.a = key;
		this.b = searchMatchType;
		this.c = value;
	}

	public ci(String key, cj searchMatchType,
			Collection value) {
		this.a = key;
		this.b = searchMatchType;
		// A collection value is stored as a JSONArray.
		this.c = new JSONArray(value);
	}

	public final String a() {
		// Adds the match type's suffix when it is non-null, e.g. key "k" with suffix "s" gives
		// "k_s".
		String localKey = b.a();
		if (localKey == null) {
			return a;
		} else {
			return String.format("%s_%s", a, localKey);
		}
	}

	public final Object b() {
		return c;
	}
}
