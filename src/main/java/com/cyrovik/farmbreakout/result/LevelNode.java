/*
 * A square or rectangular node with an optional centred text label that reports a click to a
 * SceneListener. A click needs both the press and the release to land on the same node.
 */
package com.cyrovik.farmbreakout.result;

import org.anddev.andengine.f.a.a_2;

public class LevelNode extends org.anddev.andengine.d.f.e implements Clickable {

	private boolean enabled = true;
	private org.anddev.andengine.d.g.a label;
	private org.anddev.andengine.opengl.b.a font;
	private SceneListener listener;

	/**
	 * Shared by every LevelNode and records the last node that received a press. A release on any
	 * other node is not counted as a click.
	 */
	private static LevelNode pressedButton;

	public LevelNode(float pX, float pY, float size, org.anddev.andengine.opengl.c.e.e region, String text,
			org.anddev.andengine.opengl.b.a font) {
		this(pX, pY, size, size, region, text, font);
	}

	public LevelNode(float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.c.e.e region,
			String text, org.anddev.andengine.opengl.b.a font) {
		super(pX, pY, pWidth, pHeight, region);
		this.font = font;
		if (text != "") {
			// For a g() of 100 and a text width of 30, the label x is 50 - 15 - 5 = 30.
			float labelX = g() * 0.5f - this.font.b(text) * 0.5f - 5;
			float labelY = (c() * 0.5f) - this.font.b() * 0.5f;
			label = new org.anddev.andengine.d.g.a(labelX, labelY, font, text, 5);
			d(label);
		}
	}

	public void setListener(SceneListener listener) {
		this.listener = listener;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean success = false;

		// An f() event shrinks the node to 0.9 and marks it as the pressed one. A g() event
		// restores it and clicks only if the local point lies within 0..n() and 0..o() and x()
		// holds.
		if (pSceneTouchEvent.f()) {
			updateVisual(true);
			success = true;
			pressedButton = this;
		} else if (pSceneTouchEvent.g()) {
			updateVisual(false);
			success = true;

			if (pressedButton == this) {
				if (pTouchAreaLocalX <= n() && pTouchAreaLocalX >= 0 && pTouchAreaLocalY <= o() && pTouchAreaLocalY >= 0) {
					if (x()) {
						if (x()) {
							if (listener != null) {
								listener.onClick(this);
							}
						}
					}
				}
			}
		}

		return success;
	}

	@Override
	public void b(float scale) {
		// The single scale value is passed on as all four arguments of the superclass call.
		super.a(scale, scale, scale, scale);
	}

	protected void updateVisual(boolean pressed) {
		if (pressed) {
			e_(0.9f);
		} else {
			e_(1);
		}
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void g_() {
		// Resets to e_(1), the same value as the unpressed state.
		e_(1);
	}
}
