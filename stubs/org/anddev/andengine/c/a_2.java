// Stand-in for the AndEngine engine's Engine (obfuscated c.a_2): ticks on the main looper (a Handler posts the next frame), so Robolectric's clock drives it; each tick runs the queued update-thread runnables, then the scene, then the camera's HUD and chase, then a draw pass that draws nothing.
package org.anddev.andengine.c;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class a_2 {
	private final org.anddev.andengine.c.a.b camera;
	private final long frameMillis;
	private final float frameSeconds;
	private final org.anddev.andengine.opengl.c.e_2 textureManager = new org.anddev.andengine.opengl.c.e_2();
	private final org.anddev.andengine.opengl.b.b fontManager = new org.anddev.andengine.opengl.b.b();
	private final org.anddev.andengine.a.b.c soundManager = new org.anddev.andengine.a.b.c();
	private final org.anddev.andengine.a.a.c musicManager = new org.anddev.andengine.a.a.c();
	private final ArrayList<Runnable> updateThreadQueue = new ArrayList<Runnable>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		@Override
		public void run() {
			a_2.this.handler.postDelayed(this, a_2.this.frameMillis);
			a_2.this.onTick(a_2.this.frameSeconds);
		}
	};
	private org.anddev.andengine.d.d.b scene;
	private boolean running;

	/** An engine ticking a fixed number of times a second. */
	protected a_2(final org.anddev.andengine.c.c.a_2 pOptions, final int pStepsPerSecond) {
		this.camera = pOptions.getCamera();
		// This is rounded to whole milliseconds, so at 60 steps a tick comes every 17 ms of clock
		// yet counts as 1/60 s, and game time falls slowly behind the clock. AndEngine's
		// fixed-step engine keeps its steps in line with the real time passed.
		this.frameMillis = Math.round(1000f / pStepsPerSecond);
		this.frameSeconds = 1f / pStepsPerSecond;
	}

	/** getScene */
	public org.anddev.andengine.d.d.b c() {
		return this.scene;
	}

	/** setScene */
	public void a(final org.anddev.andengine.d.d.b pScene) {
		this.scene = pScene;
	}

	/** getCamera */
	public org.anddev.andengine.c.a.b e() {
		return this.camera;
	}

	/** getTextureManager */
	public org.anddev.andengine.opengl.c.e_2 i() {
		return this.textureManager;
	}

	/** getFontManager */
	public org.anddev.andengine.opengl.b.b j() {
		return this.fontManager;
	}

	public org.anddev.andengine.a.b.c getSoundManager() {
		return this.soundManager;
	}

	public org.anddev.andengine.a.a.c getMusicManager() {
		return this.musicManager;
	}

	/** Runs the runnable at the start of the next tick. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.updateThreadQueue) {
			this.updateThreadQueue.add(pRunnable);
		}
	}

	public void start() {
		if (!this.running) {
			this.running = true;
			this.handler.postDelayed(this.frame, this.frameMillis);
		}
	}

	public void stop() {
		this.running = false;
		this.handler.removeCallbacks(this.frame);
	}

	/**
	 * A touch at a point of the surface, in camera coordinates (0..camera width, 0..camera height),
	 * action as MotionEvent.ACTION_*: the camera's HUD first, then the scene.
	 */
	public boolean onTouch(final int pAction, final float pX, final float pY, final int pPointerId) {
		final org.anddev.andengine.c.a.a.a hud = this.camera.getHUD();
		if (hud != null && hud.touch(pAction, pX, pY, pPointerId, this.camera)) {
			return true;
		}
		return this.scene != null && this.scene.touch(pAction, pX, pY, pPointerId, this.camera);
	}

	/** One frame of game time. */
	protected void onTick(final float pSecondsElapsed) {
		final ArrayList<Runnable> queued;
		synchronized (this.updateThreadQueue) {
			queued = new ArrayList<Runnable>(this.updateThreadQueue);
			this.updateThreadQueue.clear();
		}
		for (final Runnable runnable : queued) {
			runnable.run();
		}
		if (this.scene != null) {
			this.scene.a_(pSecondsElapsed);
		}
		this.updateCamera(this.camera, pSecondsElapsed);
		if (this.scene != null) {
			this.scene.draw(this.camera);
		}
		if (this.camera.getHUD() != null) {
			this.camera.getHUD().draw(this.camera);
		}
	}

	/** A camera's HUD is updated, then the camera follows the entity it chases. */
	protected void updateCamera(final org.anddev.andengine.c.a.b pCamera, final float pSecondsElapsed) {
		if (pCamera.getHUD() != null) {
			pCamera.getHUD().a_(pSecondsElapsed);
		}
		pCamera.t();
	}

	/** The scene, its child scene and the HUD: one line per shown entity. */
	public String describe() {
		final StringBuilder out = new StringBuilder();
		if (this.scene != null) {
			out.append("scene:\n");
			this.scene.describe(out, "  ");
		}
		if (this.camera.getHUD() != null) {
			out.append("HUD:\n");
			this.camera.getHUD().describe(out, "  ");
		}
		return out.toString();
	}
}
