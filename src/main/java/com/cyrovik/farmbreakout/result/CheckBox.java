/*
 * A tappable box that flips its checked state on a touch and reports the change to a
 * CheckBoxListener. Its text label is a CheckBoxLabel child. A locked box ignores every setChecked
 * call, which is how RadioGroup keeps its chosen entry from being unchecked.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameResources;

import org.anddev.andengine.f.a.a_2;

public class CheckBox extends org.anddev.andengine.d.f.e {
	private boolean checked;
	private CheckBoxListener listener;
	private org.anddev.andengine.d.g.a label;
	private org.anddev.andengine.opengl.b.a font;

	private boolean locked = false;

	public CheckBox(float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.c.e.e pTextureRegion,
			org.anddev.andengine.opengl.b.a font, String text) {
		this(pX, pY, pWidth, pHeight, pTextureRegion, false, font, text);
	}

	public CheckBox(float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.c.e.e pTextureRegion,
			boolean checked, org.anddev.andengine.opengl.b.a font, String text) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		this.font = font;
		setChecked(checked);
		setLabel(text);
	}

	public void setListener(CheckBoxListener listener) {
		this.listener = listener;
	}

	public void setLabel(String text) {
		if (label == null) {
			// The label sits at g() plus a tenth of g(), so a g() of 40 puts it at 44. It is
			// vertically offset by half of c() less half the font's b().
			float labelX = g() + g() * 0.1f;
			float labelY = c() * 0.5f - (font.b() * 0.5f);

			label = new CheckBoxLabel(this, labelX, labelY, font, text);
			label.b(GameResources.COLOR_CREAM);

			d(label);
		} else {
			label.a(text);
		}
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean success = true;

		// Only events where g() is true toggle the box; all other events return false. If the box
		// is locked, the listener is still called, but it receives the unchanged state.
		if (pSceneTouchEvent.g()) {
			setChecked(!isChecked());
			if (listener != null) {
				listener.onCheckChanged(this, isChecked());
			}
		} else {
			success = false;
		}

		return success;
	}

	public void setChecked(boolean checked) {
		if (!locked) {
			this.checked = checked;
			// A checked box maps to b(1) and an unchecked one to b(0).
			if (checked) {
				b(1);
			} else {
				b(0);
			}
		}
	}

	public boolean isChecked() {
		return checked;
	}

	public org.anddev.andengine.d.g.a getLabel() {
		return label;
	}

}
