/*
 * Tracks paging over a ranked list: a(location) opens a range of the current page length, a(List)
 * stores the returned page and sets the next and previous flags, and the getters derive locations
 * from the last range. Methods that read the range call k() first and throw IllegalStateException
 * until a(location) has run; j() returns to that state.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Range;

import java.util.Collections;
import java.util.List;

/**
 * Paging state: lastRequestedRange is the last requested range, rangeLength the page length (default
 * 25, allowed 1 to 100), results what that range returned.
 */
final class cd {
	private Range lastRequestedRange = null;

	private int rangeLength = 25;
	private boolean hasNextRange = true;
	private boolean hasPreviousRange = false;
	private List results = Collections.emptyList();
	
	private void k() {
		if (!g()) {
			throw new IllegalStateException("_lastRequestedRange must not be null");
		}
	}
	
	public final int a() {
		k();
		// One more than the page length is asked for so that a(List) can tell a further page
		// exists: length 25 gives 26.
		return (this.lastRequestedRange.getLength() + 1);
	}

	public final void a(int location) {
		// The range takes rangeLength as it is now; a later b(length) leaves an existing range
		// unchanged.
		this.lastRequestedRange = new Range(location, this.rangeLength);
	}
	
	public final void a(List results) {
		k();
		// Example: location 0, length 25, 26 results sets hasPreviousRange false and hasNextRange
		// true, and trims the list to 25.
		this.hasPreviousRange = (this.lastRequestedRange.getLocation() > 0);
		this.hasNextRange = (results.size() > this.lastRequestedRange.getLength());
		// Trims the caller's list in place, so it must be modifiable; only the stored view is
		// read-only.
		while (results.size() > this.lastRequestedRange.getLength()) {
			results.remove(results.size() - 1);
		}
		this.results = Collections.unmodifiableList(results);
	}

	public final int b() {
		k();
		return (this.lastRequestedRange.getLocation());
	}
	
	public final void b(int length) {
		if ((length <= 0) || (length > 100)) {
			throw new IllegalArgumentException("invalid range length: must be within [1..100]");
		}
		this.rangeLength = length;
	}
	
	public final int c() {
		k();
		// Start of the next page: location 25 with 25 results gives 50.
		return (this.lastRequestedRange.getLocation() + this.results.size());
	}

	public final void c(int location) {
		k();
		this.lastRequestedRange.a(location);
	}
	
	public final List d() {
		return (this.results);
	}
	
	public final int e() {
		k();
		// Start of the previous page, clamped at 0: location 50 with length 25 gives 25, and
		// location 10 gives 0.
		return (Math.max(0, this.lastRequestedRange.getLocation() - this.rangeLength));
	}
	
	public final int f() {
		return (this.rangeLength);
	}
	
	public final boolean g() {
		return (this.lastRequestedRange != null);
	}
	
	public final boolean h() {
		return (this.hasNextRange);
	}
	
	public final boolean i() {
		return (this.hasPreviousRange);
	}
	
	public final void j() {
		this.hasNextRange = true;
		this.hasPreviousRange = false;
		this.lastRequestedRange = null;
		// rangeLength is kept, while all other state goes back to its initial values.
		this.results = Collections.emptyList();
	}
}
