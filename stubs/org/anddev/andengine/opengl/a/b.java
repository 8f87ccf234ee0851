// Stand-in for the AndEngine engine's BufferObjectManager (obfuscated opengl.a.b): remembers which buffers are loaded; no GL.
package org.anddev.andengine.opengl.a;

import java.util.HashSet;
import java.util.Set;

public class b {
	private static final b INSTANCE = new b();

	private final Set<org.anddev.andengine.opengl.c.e.b> loaded = new HashSet<org.anddev.andengine.opengl.c.e.b>();

	/** getActiveInstance */
	public static b a() {
		return INSTANCE;
	}

	/** loadBufferObject */
	public void a(final org.anddev.andengine.opengl.c.e.b pBuffer) {
		// Marked as loaded at once here, while AndEngine queues it to be loaded on the GL thread.
		this.loaded.add(pBuffer);
	}

	/** unloadBufferObject */
	public void b(final org.anddev.andengine.opengl.c.e.b pBuffer) {
		this.loaded.remove(pBuffer);
	}
}
