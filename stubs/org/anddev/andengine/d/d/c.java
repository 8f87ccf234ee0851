// Stand-in for the AndEngine engine's IOnAreaTouchListener (obfuscated d.d.c).
package org.anddev.andengine.d.d;

public interface c {
	/** onAreaTouched(event, area, localX, localY) */
	boolean a(org.anddev.andengine.f.a.a_2 pEvent, e pArea, float pLocalX, float pLocalY);
}
