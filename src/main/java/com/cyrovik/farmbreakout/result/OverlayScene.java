/*
 * Scene that builds one overlay entity covering the engine-derived width and height with standard
 * alpha blending, and offers helpers that give entities the same blending and a new timed object.
 * Each new object runs for 0.6 between two values: from 0.0 to 1.0 for entities, and from 0.0 to
 * 0.7 for the overlay on reset, which matches the overlay's initial 0.7.
 */
package com.cyrovik.farmbreakout.result;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.d.a_2;

public class OverlayScene extends a_2
{
	private org.anddev.andengine.d.c.d overlay;


	public OverlayScene(org.anddev.andengine.c.a.b engine)
	{
		super(engine);
		this.initOverlay();
		this.b(false);
	}


	private void initOverlay()
	{
		// A margin of 0 makes the overlay exactly this.i.i() by this.i.j() at the origin; a margin
		// m would offset it by m and shrink each side by 2m.
		final float OVERLAY_MARGIN = 0;

		this.overlay = new org.anddev.andengine.d.c.d(OVERLAY_MARGIN, OVERLAY_MARGIN,
							 this.i.i() - OVERLAY_MARGIN * 2,
							 this.i.j() - OVERLAY_MARGIN * 2);
		// The standard source-alpha blending lets the overlay's alpha value take effect when it is
		// drawn.
		this.overlay.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		this.overlay.a(0.0f, 0.0f, 0.0f);
		this.overlay.b(0.7f);

		this.d(this.overlay);

		this.a(overlay, 0);
	}


	/**
	 * A new instance is built on every call, so each entity gets its own object instead of sharing
	 * one.
	 */
	private org.anddev.andengine.d.a.a createFadeIn()
	{
		return new org.anddev.andengine.d.a.a(0.6f, 0.0f, 1.0f);
	}


	protected void a(org.anddev.andengine.d.e.c entity)
	{
		// A null entity is skipped without error.
		if (entity != null)
		{
			entity.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

			entity.b(0.0f);
			entity.R();
			entity.a(this.createFadeIn());
		}
	}


	public void resetOverlay()
	{
		this.overlay.b(0.0f);
		this.overlay.R();
		this.overlay.a(new org.anddev.andengine.d.a.a(0.6f, 0.0f, 0.7f));
	}
}
