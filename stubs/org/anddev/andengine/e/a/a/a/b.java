// Stand-in for the AndEngine multitouch extension's MultiTouchController (obfuscated e.a.a.a.b): a marker the engine is given.
package org.anddev.andengine.e.a.a.a;

public class b {
	/**
	 * Never throws here; AndEngine throws on Android versions without multitouch support.
	 */
	public b() throws org.anddev.andengine.e.a.a.b.a {
	}
}
