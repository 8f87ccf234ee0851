/*
 * Callback that h runs with itself once its document has ended.
 */
package org.anddev.andengine.e.c;

public interface a_2 {
	void a(h handler);
}
