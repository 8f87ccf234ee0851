package com.cyrovik.farmbreakout;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.c.a.b;

class LoadingSceneLayer extends org.anddev.andengine.d.d.a_2 {

	final LoadingScene loading;
	LoadingSceneLayer(LoadingScene loading, b pMainShape) {
		super(pMainShape);
		this.loading = loading;
	}
	
	@Override
	protected void a(GL10 pGL, b pShape) {
		if (loading.pendingContinue) {
			loading.continueButton.f(false);
		}
		super.a(pGL, pShape);

		// The level is entered only after the superclass draw, so the frame with the hidden button is
		// drawn first.
		if (loading.pendingContinue) {
			loading.enterLevel();
			loading.pendingContinue = false;
		}
		
	}
}
