/*
 * One search condition: a key, a cj match type and a value, with collections stored as a
 * JSONArray. a() builds the field name, appending "_" and the match type's a() suffix when that is
 * non-null, so suffix s turns key k into k_s.
 */
package com.scoreloop.client.android.core.controller;

import java.util.Collection;

import org.json.JSONArray;

final class ci {
	private final String key;
	private final cj matchType;
	private final Object value;

	public ci(String key, cj searchMatchType,
			String value) {
		this.key = key;
		this.matchType = searchMatchType;
		this.value = value;
	}

	public ci(String key, cj searchMatchType,
			Collection value) {
		this.key = key;
		this.matchType = searchMatchType;
		this.value = new JSONArray(value);
	}

	public final String a() {
		String suffix = matchType.a();
		if (suffix == null) {
			return key;
		} else {
			return String.format("%s_%s", key, suffix);
		}
	}

	public final Object b() {
		return value;
	}
}
