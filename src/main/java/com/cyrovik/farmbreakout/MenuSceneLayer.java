package com.cyrovik.farmbreakout;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.c.a.b;

class MenuSceneLayer extends org.anddev.andengine.d.d.a_2 {

	final LoadingScene menu;
	MenuSceneLayer(LoadingScene menu, b pMainShape) {
		super(pMainShape);
		this.menu = menu;
	}
	
	@Override
	protected void a(GL10 pGL, b pShape) {
		if (menu.pendingContinue) {
			menu.continueButton.f(false);
		}
		super.a(pGL, pShape);

		// The level is entered only after the superclass draw, so the frame with the hidden button is
		// drawn first.
		if (menu.pendingContinue) {
			menu.enterLevel();
			menu.pendingContinue = false;
		}
		
	}
}
