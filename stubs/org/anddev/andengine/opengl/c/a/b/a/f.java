// Stand-in for the AndEngine engine's TextureAtlasSourcePackingException (obfuscated opengl.c.a.b.a.f).
package org.anddev.andengine.opengl.c.a.b.a;

public class f extends Exception {
}
