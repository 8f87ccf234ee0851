// Stand-in for the AndEngine engine's HUD (obfuscated c.a.a.a): a camera scene shown over the scene of the camera it is set on.
package org.anddev.andengine.c.a.a;

public class a extends org.anddev.andengine.d.d.a_2 {
	public a() {
		super(null);
	}
}
