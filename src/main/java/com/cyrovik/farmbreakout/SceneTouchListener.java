package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.d.b;
import org.anddev.andengine.d.d.d;

class SceneTouchListener implements d {
	final MainMenuScene2 game;

	SceneTouchListener(MainMenuScene2 game) {
		this.game = game;
	}

	@Override
	public boolean a(b event, org.anddev.andengine.f.a.a_2 touchInfo) {
		// With no selected entity, touches are ignored. The dead check runs before the ball check.
		if (game.selectedEntity != null) {
			if (game.selectedEntity.isDead()) {
				game.dragHandlerA.a(event, touchInfo);
			} else if (game.selectedEntity.isBall()) {
				game.dragHandlerB.a(event, touchInfo);
			}
		
			if (touchInfo.g()) {
				game.selectedEntity.onTouchDown();
			}
		
			if (touchInfo.f()) {
				game.touchCursor.c();
				game.hintCursor.c();
			}
		}
		
		// Always returns false, so the event is never reported as handled.
		return false;
	}
}
