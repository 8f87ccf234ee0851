package com.cyrovik.farmbreakout.result;

import org.anddev.andengine.f.a.a_2;

/**
 * Text label that toggles its owning CheckBox when touched.
 */
class CheckBoxLabel extends org.anddev.andengine.d.g.a {
	final CheckBox owner;

	CheckBoxLabel(CheckBox owner, float pX, float pY, org.anddev.andengine.opengl.b.a pFont, String pText) {
		super(pX, pY, pFont, pText);

		this.owner = owner;
	}

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Goes through the owner's own touch, so its listener is told as for a touch on the box.
		if (pSceneTouchEvent.g()) {
			owner.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}

		return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
