// Stand-in for the AndEngine engine's ITouchArea (obfuscated d.d.e): something a scene hit-tests and hands touches to.
package org.anddev.andengine.d.d;

public interface e {
	/** Whether the scene point falls on the area (which must be shown). */
	boolean contains(float pSceneX, float pSceneY);

	/** The scene point in the area's own coordinates. */
	float[] toLocal(float pSceneX, float pSceneY);

	/** onAreaTouched(event, localX, localY) */
	boolean a(org.anddev.andengine.f.a.a_2 pEvent, float pLocalX, float pLocalY);
}
