package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.d.b;
import org.anddev.andengine.d.d.d;

class SceneTouchListener implements d {
	final MenuScene game;

	SceneTouchListener(MenuScene game) {
		this.game = game;
	}

	@Override
	public boolean a(b event, org.anddev.andengine.f.a.a_2 touchInfo) {
		// With no selected entity, touches are ignored. The horizontal check runs before the vertical one.
		if (game.selectedEntity != null) {
			if (game.selectedEntity.isHorizontal()) {
				game.dragHandlerA.a(event, touchInfo);
			} else if (game.selectedEntity.isVertical()) {
				game.dragHandlerB.a(event, touchInfo);
			}
		
			if (touchInfo.g()) {
				game.selectedEntity.reset();
			}
		
			if (touchInfo.f()) {
				game.touchCursor.resetDrag();
				game.hintCursor.resetDrag();
			}
		}
		
		// Always returns false, so the event is never reported as handled.
		return false;
	}
}
