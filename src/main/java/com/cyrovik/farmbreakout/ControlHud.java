/*
 * Keeps a set of the touch areas registered on or removed from this HUD, and after each change
 * shows at most one of the hint entities. The kinds of area in the set pick the hint, and no hint
 * shows unless a ThirdButtonSprite is registered.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.ToggleBar;

import java.util.HashSet;

/**
 * The HUD of the level controls. It holds the three control hints at the top (for the button,
 * accelerometer and slider modes) and shows the one of the current mode while the tutorial
 * highlights are registered. The mode is read off the registered controls: four ToggleSprites
 * (rotate buttons in) is the button mode, the ToggleBar is the slider mode, neither is the
 * accelerometer.
 */
class ControlHud extends org.anddev.andengine.c.a.a.a {

	private final org.anddev.andengine.d.f.d[] hints;
	private final HashSet areas = new HashSet();

	ControlHud(org.anddev.andengine.d.f.d[] hints) {
		this.hints = hints;
		// Each hint is hidden and attached up front, so showHint only has to switch visibility.
		for (int i = 0; i < hints.length; i++) {
			hints[i].f(false);
			d(hints[i]);
		}
	}

	@Override
	public void a(org.anddev.andengine.d.d.e area) {
		super.a(area);
		areas.add(area);
		showHint();
	}

	@Override
	public void b(org.anddev.andengine.d.d.e area) {
		super.b(area);
		areas.remove(area);
		showHint();
	}

	private void showHint() {
		int toggles = 0;
		boolean slider = false;
		boolean tutorial = false;
		for (Object area : areas) {
			if (area instanceof ToggleSprite) {
				toggles++;
			} else if (area instanceof ToggleBar) {
				slider = true;
			} else if (area instanceof ThirdButtonSprite) {
				tutorial = true;
			}
		}
		// Three or more ToggleSprites give mode 0 even when a ToggleBar is present; a lone
		// ToggleBar gives 2, and an empty set gives 1.
		int mode = toggles > 2 ? 0 : slider ? 2 : 1;
		for (int i = 0; i < hints.length; i++) {
			hints[i].f(tutorial && i == mode);
		}
	}
}
