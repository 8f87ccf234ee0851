// Stand-in for the AndEngine engine's TextureManager (obfuscated opengl.c.e_2): remembers which textures are loaded; no GL.
package org.anddev.andengine.opengl.c;

import java.util.HashSet;
import java.util.Set;

public class e_2 {
	private final Set<a_2> loaded = new HashSet<a_2>();

	/** loadTexture: false if it was loaded already */
	public boolean a(final a_2 pTexture) {
		// Only remembers the texture, while AndEngine's manager also queues it for upload on the
		// GL thread.
		return this.loaded.add(pTexture);
	}

	/** loadTextures */
	public void a(final a_2... pTextures) {
		for (final a_2 texture : pTextures) {
			this.a(texture);
		}
	}

	/** unloadTexture */
	public void b(final a_2 pTexture) {
		this.loaded.remove(pTexture);
	}
}
