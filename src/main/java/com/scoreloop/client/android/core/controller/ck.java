/*
 * Holds a name and a cl order; b() gives the order as its toString() text.
 */
package com.scoreloop.client.android.core.controller;

final class ck {
	private final String a;
	private final cl b;

	public ck(String name, cl order) {
		this.a = name;
		this.b = order;
	}

	public final String a() {
		return a;
	}

	public final String b() {
		return b.toString();
	}
}
