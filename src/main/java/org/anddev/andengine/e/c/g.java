/*
 * Listener called through f with the loader once parsing ends.
 */
package org.anddev.andengine.e.c;

public interface g {

	void a(final e loader);
}
