// Stand-in for the AndEngine engine's EngineOptions (obfuscated c.c.a_2): the camera; the flags change nothing here.
package org.anddev.andengine.c.c;

public class a_2 {
	private final org.anddev.andengine.c.a.b camera;
	private final c touchOptions = new c();
	private final d renderOptions = new d();

	public a_2(final boolean pFullscreen, final b pOrientation, final org.anddev.andengine.c.c.a.b pResolutionPolicy, final org.anddev.andengine.c.a.b pCamera) {
		this.camera = pCamera;
	}

	public org.anddev.andengine.c.a.b getCamera() {
		return this.camera;
	}

	/** getTouchOptions */
	public c a() {
		return this.touchOptions;
	}

	/** getRenderOptions */
	public d b() {
		return this.renderOptions;
	}

	/** setNeedsSound */
	public void a(final boolean pNeedsSound) {
	}

	/** setNeedsMusic */
	public void b(final boolean pNeedsMusic) {
	}

	/** setWakeLockOptions */
	public void a(final e pWakeLock) {
	}
}
