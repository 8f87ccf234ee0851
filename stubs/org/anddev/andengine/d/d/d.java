// Stand-in for the AndEngine engine's IOnSceneTouchListener (obfuscated d.d.d).
package org.anddev.andengine.d.d;

public interface d {
	/** onSceneTouchEvent(scene, event) */
	boolean a(b pScene, org.anddev.andengine.f.a.a_2 pEvent);
}
