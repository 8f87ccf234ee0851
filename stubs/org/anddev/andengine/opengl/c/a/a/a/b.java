// Stand-in for the AndEngine engine's IBitmapTextureAtlasSource (obfuscated opengl.c.a.a.a.b).
package org.anddev.andengine.opengl.c.a.a.a;

public interface b {
	/** getWidth */
	int a();

	/** getHeight */
	int b();
}
