/*
 * Sprite subclass that keeps an enabled flag and mirrors it with b(1) when true or b(0) when
 * false. The flag starts false, but b is only called once setEnabled runs.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.f.e;

public class ToggleSprite extends e {

	private boolean enabled;

	public ToggleSprite(float pX, float pY, float pWidth, float pHeight, org.anddev.andengine.opengl.c.e.e pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		if (this.enabled)
			b(1);
		else
			b(0);
	}
	
	public boolean getEnabled() {
		return this.enabled;
	}

}
