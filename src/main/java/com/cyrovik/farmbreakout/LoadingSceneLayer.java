package com.cyrovik.farmbreakout;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.c.a.b;

class LoadingSceneLayer extends org.anddev.andengine.d.d.a_2 {

	final LoadingScene menu;
	LoadingSceneLayer(LoadingScene menu, b pMainShape) {
		super(pMainShape);
		this.menu = menu;
	}
	
	@Override
	protected void a(GL10 pGL, b pShape) {
		if (menu.pendingHighscore) {
			menu.highscoreButton.f(false);
		}
		super.a(pGL, pShape);

		// The dialog opens only after the superclass draw, so the frame with the hidden button is
		// drawn first.
		if (menu.pendingHighscore) {
			menu.showHighscoreDialog();
			menu.pendingHighscore = false;
		}
		
	}
}
