// Stand-in for the AndEngine engine's Callback (obfuscated g.d): one value handed back.
package org.anddev.andengine.g;

public interface d {
	void a(Object pCallbackValue);
}
