// Stand-in for the AndEngine engine's BaseGameActivity (layout variant): builds the engine, shows the layout, loads on the first resume, runs the engine while resumed.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

public abstract class BaseGameActivity extends Activity {
	/** the engine */
	protected org.anddev.andengine.c.a_2 y;
	private boolean loaded;

	/** onLoadEngine */
	public abstract org.anddev.andengine.c.a_2 e();

	/** getLayoutID */
	protected abstract int w();

	/** getRenderSurfaceViewID */
	protected abstract int x();

	/** First resume: load the resources. */
	public abstract void onLoadResources();

	/** First resume, after the resources: the scene the engine shows first. */
	public abstract org.anddev.andengine.d.d.b onLoadScene();

	/** First resume, once the engine has the scene. */
	public abstract void onLoadComplete();

	/** onResumeGame: on every resume, after loading */
	public void y() {
	}

	/** onPauseGame: on every pause */
	public void z() {
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.y = this.e();
		// Sets only the layout, while AndEngine's activity also applies the engine options, such
		// as full screen and screen orientation.
		this.setContentView(this.w());
		this.findViewById(this.x()).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View pView, final MotionEvent pEvent) {
				BaseGameActivity.this.onRenderViewTouch(pView, pEvent);
				return true;
			}
		});
	}

	/** Each pointer of the event, scaled from the view's size to the camera's, goes to the engine. */
	private boolean onRenderViewTouch(final View pView, final MotionEvent pEvent) {
		final org.anddev.andengine.c.a.b camera = this.y.e();
		final float scaleX = pView.getWidth() > 0 ? camera.b() / pView.getWidth() : 1;
		final float scaleY = pView.getHeight() > 0 ? camera.c() / pView.getHeight() : 1;
		final int action = pEvent.getActionMasked();
		boolean handled = false;
		for (int i = 0; i < pEvent.getPointerCount(); i++) {
			final boolean acting = i == pEvent.getActionIndex();
			final int pointerAction = action == MotionEvent.ACTION_POINTER_DOWN ? (acting ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE)
					: action == MotionEvent.ACTION_POINTER_UP ? (acting ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE) : action;
			handled |= this.y.onTouch(pointerAction, pEvent.getX(i) * scaleX, pEvent.getY(i) * scaleY, pEvent.getPointerId(i));
		}
		return handled;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.loaded) {
			this.loaded = true;
			this.onLoadResources();
			this.y.a(this.onLoadScene());
			this.onLoadComplete();
		}
		// Starts the engine on every resume, while AndEngine's activity also resumes the render
		// view and takes a wake lock when the engine options ask for one.
		this.y.start();
		this.y();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only stops the engine, while AndEngine also pauses the render view and releases its wake
		// lock.
		this.y.stop();
		this.z();
	}

	/** getEngine */
	public org.anddev.andengine.c.a_2 ag() {
		return this.y;
	}

	/** getTextureManager */
	public org.anddev.andengine.opengl.c.e_2 ah() {
		return this.y.i();
	}

	/** getSoundManager */
	public org.anddev.andengine.a.b.c ai() {
		return this.y.getSoundManager();
	}

	public org.anddev.andengine.a.a.c getMusicManager() {
		return this.y.getMusicManager();
	}

	/** runOnUpdateThread */
	public void a(final Runnable pRunnable) {
		this.y.runOnUpdateThread(pRunnable);
	}
}
