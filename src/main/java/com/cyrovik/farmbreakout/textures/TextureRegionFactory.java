/*
 * Builds an e in one call from five values read off the given i, plus the caller's two offsets.
 */
package com.cyrovik.farmbreakout.textures;

import org.anddev.andengine.e.d.a.a.a.a.i;
import org.anddev.andengine.opengl.c.e.e;

public class TextureRegionFactory {
	public static e createRegion(i texture, int xOff, int yOff) {
		return new e(texture.h(), texture.f(), texture.g(), texture.d(), texture.e(), xOff, yOff);
	}
}
