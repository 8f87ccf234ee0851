package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.d.b;
import org.anddev.andengine.d.d.d;

/**
 * Detects double taps above the left button's top and releases pointer sprites on action 1.
 */
class TouchStateHandler implements d {
	
	final LevelScene owner;
	private int pressCount;

	TouchStateHandler(LevelScene level) {
		owner = level;
		pressCount = 0;
	}
	
	@Override
	public boolean a(b scene, org.anddev.andengine.f.a.a_2 event) {
		
		boolean disposeEvent;
		
		int action = event.e();
		switch (action) {
			case 0:
				// Touches not above the left button's top are left unconsumed.
				if (event.c() < owner.leftButton.B()) {
					if (owner.weldAttached && !owner.childScene.i()) {
						// two taps within 0.3 s trigger the action
						if (owner.lastTapTime == 0) {
							pressCount = 1;
						} else if (owner.randomSfxTimer - owner.lastTapTime < 0.3f) {
							// Taps at 1.00 s and 1.20 s reach 2 and fire; 1.00 then 1.40 restarts
							// at 1.
							pressCount++;
							if (pressCount>=2) {
								owner.handleBodyUpdates();
								pressCount = 0;
							}
						} else
							pressCount = 1;
						
						// Also stored for the tap that fired, so a third quick tap starts a new
						// pair at 1.
						owner.lastTapTime = owner.randomSfxTimer;
						
						disposeEvent = true;
						
					} else {
						disposeEvent = false;
					}
				} else {
					disposeEvent = false;
				}
				break;
			case 1:
				// A pointer without a sprite is skipped, but the event is still consumed.
				ToggleSprite sprite = (ToggleSprite) owner.touchPointers.get(event.d());
				if (sprite != null) {
					sprite.setEnabled(false);
				}
				disposeEvent = true;
				break;
			default:
				disposeEvent = false;
				break;
		}
		return disposeEvent;
	}
}
