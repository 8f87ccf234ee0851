/*
 * Mutable pair of two strings, name and value, visible within the package.
 */
package com.scoreloop.client.android.core.model;

final class NameValuePair {
	String name;
	String value;

	private NameValuePair() {}

	NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
