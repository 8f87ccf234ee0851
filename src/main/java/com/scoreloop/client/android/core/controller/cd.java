package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Range;

import java.util.Collections;
import java.util.List;

/**
 * Paging state: c is the last requested range, e the page length (default 25, allowed 1 to 100), d
 * that range's results.
 */
final class cd {
	private Range c = null;

	private int e = 25;
	private boolean a = true;
	private boolean b = false;
	private List d = Collections.emptyList();
	
	private void k() {
		if (!g()) {
			throw new IllegalStateException("_lastRequestedRange must not be null");
		}
	}
	
	public final int a() {
		k();
		// One more than the length, e.g. 26 for 25, so a surplus entry reveals a further page.
		return (this.c.getLength() + 1);
	}

	public final void a(int location) {
		this.c = new Range(location, this.e);
	}
	
	public final void a(List results) {
		k();
		// Example: location 0, length 25, 26 results sets b false and a true, and trims the list
		// to 25.
		this.b = (this.c.getLocation() > 0);
		this.a = (results.size() > this.c.getLength());
		while (results.size() > this.c.getLength()) {
			results.remove(results.size() - 1);
		}
		// The caller's list is trimmed in place, then wrapped read-only.
		this.d = Collections.unmodifiableList(results);
	}

	public final int b() {
		k();
		return (this.c.getLocation());
	}
	
	public final void b(int length) {
		if ((length <= 0) || (length > 100)) {
			throw new IllegalArgumentException("invalid range length: must be within [1..100]");
		}
		this.e = length;
	}
	
	public final int c() {
		k();
		// Start of the next page: location 50 with 25 results gives 75.
		return (this.c.getLocation() + this.d.size());
	}

	public final void c(int location) {
		k();
		this.c.a(location);
	}
	
	public final List d() {
		return (this.d);
	}
	
	public final int e() {
		k();
		// Start of the previous page, clamped at 0: location 10 with length 25 gives 0.
		return (Math.max(0, this.c.getLocation() - this.e));
	}
	
	public final int f() {
		return (this.e);
	}
	
	public final boolean g() {
		return (this.c != null);
	}
	
	public final boolean h() {
		return (this.a);
	}
	
	public final boolean i() {
		return (this.b);
	}
	
	/**
	 * Clears the range, so every method that calls k() throws until a(int) sets a new one.
	 */
	public final void j() {
		this.a = true;
		this.b = false;
		this.c = null;
		this.d = Collections.emptyList();
	}
}
