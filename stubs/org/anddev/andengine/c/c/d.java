// Stand-in for the AndEngine engine's RenderOptions (obfuscated c.c.d): nothing is rendered, so there is nothing to set.
package org.anddev.andengine.c.c;

public class d {
	/** disableExtensionVertexBufferObjects */
	public void b() {
	}
}
