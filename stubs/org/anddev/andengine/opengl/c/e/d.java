// Stand-in for the AndEngine engine's texture-coordinate buffer factory (obfuscated opengl.c.e.d).
package org.anddev.andengine.opengl.c.e;

public class d {
	/** Buffer of a polygon textured from a rectangle of the atlas; nothing is computed without rendering. */
	public static b a(final org.anddev.andengine.opengl.c.a.a.a_2 pAtlas, final int pX, final int pY, final int pWidth, final int pHeight, final float[] pCoords) {
		return new b();
	}
}
