// Stand-in for the AndEngine engine's SurfaceScrollDetector (obfuscated f.a.b.d): a scroll detector that follows the touch on the surface, so a moving camera does not feed back.
package org.anddev.andengine.f.a.b;

public class d extends b {
	public d(final c pListener) {
		super(pListener);
	}

	/** onSceneTouchEvent(scene, event) */
	public void a(final org.anddev.andengine.d.d.b pScene, final org.anddev.andengine.f.a.a_2 pEvent) {
		this.touch(pEvent, pEvent.getSurfaceX(), pEvent.getSurfaceY());
	}
}
