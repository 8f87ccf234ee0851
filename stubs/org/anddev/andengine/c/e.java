// Stand-in for the AndEngine engine's fixed-step engine (obfuscated c.e): ticks a fixed number of times a second and carries a second camera, whose HUD and chase it updates too.
package org.anddev.andengine.c;

public class e extends a_2 {
	private final org.anddev.andengine.c.a.b secondCamera;

	public e(final org.anddev.andengine.c.c.a_2 pOptions, final org.anddev.andengine.c.a.b pCamera, final int pStepsPerSecond) {
		super(pOptions, pStepsPerSecond);
		this.secondCamera = pCamera;
	}

	/** the camera given to the constructor */
	public org.anddev.andengine.c.a.b o() {
		return this.secondCamera;
	}

	/** setTouchController: touches come through onTouch anyway */
	public void a(final org.anddev.andengine.e.a.a.a.b pTouchController) {
	}

	/** a flag the game switches (off in menus and pauses, on in play); nothing here reads it */
	public void a(final boolean pEnabled) {
	}

	@Override
	protected void onTick(final float pSecondsElapsed) {
		super.onTick(pSecondsElapsed);
		this.updateCamera(this.secondCamera, pSecondsElapsed);
	}
}
