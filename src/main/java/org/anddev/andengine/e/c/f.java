/*
 * Notifies loader e's listener, if set, when e's current handler finishes.
 */
package org.anddev.andengine.e.c;

class f implements a_2 {

	final e a;

	f(e loader) {
		this.a = loader;
	}
	
	@Override
	public void a(final h handler) {
		if (this.a.b != null && handler.equals(this.a.c)) {
			this.a.b.a(this.a);
		}
	}
}
