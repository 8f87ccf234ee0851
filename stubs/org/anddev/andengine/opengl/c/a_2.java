// Stand-in for the AndEngine engine's ITexture (obfuscated opengl.c.a_2).
package org.anddev.andengine.opengl.c;

public interface a_2 {
	/** getTextureOptions */
	f_2 g();
}
