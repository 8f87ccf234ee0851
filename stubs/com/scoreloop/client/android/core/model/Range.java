// Stand-in for the scores SDK's Range: a location and a length.
package com.scoreloop.client.android.core.model;

public class Range {
	private int location;
	private final int length;

	public Range(int location, int length) {
		this.location = location;
		this.length = length;
	}

	public int getLocation() {
		return location;
	}

	public int getLength() {
		return length;
	}

	public void a(int location) {
		this.location = location;
	}
}
