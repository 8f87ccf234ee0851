// Stand-in for the AndEngine engine's PixelFormat (obfuscated opengl.c.b.b).
package org.anddev.andengine.opengl.c.b;

public enum b {
	RGBA_8888, RGB_565
}
