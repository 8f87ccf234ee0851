/*
 * Sprite tied to a LevelScene. Each touch it receives calls f(false) and then h(true) on the
 * scene's fourthButton, and the result is whatever the superclass's a returns for the same event.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.c.e.c;

class FourthButtonSprite extends d{

	final LevelScene owner;
	
	FourthButtonSprite(LevelScene level, float pX, float pY, float pWidth,
			float pHeight, c pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		owner = level;
	}
	
	@Override
	public boolean a(org.anddev.andengine.f.a.a_2 pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
		owner.fourthButton.f(false);
		owner.fourthButton.h(true);
		return super.a(pSceneTouchEvent,pTouchAreaLocalX,pTouchAreaLocalY);
		
	}

}
