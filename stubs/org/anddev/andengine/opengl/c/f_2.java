// Stand-in for the AndEngine engine's TextureOptions (obfuscated opengl.c.f_2): the constants the game names, each its own object.
package org.anddev.andengine.opengl.c;

public class f_2 {
	/**
	 * These constants carry no filter or wrap settings, unlike AndEngine's options.
	 */
	public static final f_2 d = new f_2();
	public static final f_2 f = new f_2();
	public static final f_2 g = new f_2();
	public static final f_2 h = new f_2();
	public static final f_2 i = new f_2();
}
