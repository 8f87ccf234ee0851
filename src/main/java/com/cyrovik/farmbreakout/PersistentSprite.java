/*
 * Sprite of type d that passes its bounds and texture region up and then calls i(true).
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.f.d;

public class PersistentSprite extends d {

	public PersistentSprite(float pX, float pY, float pWidth,
			float pHeight, org.anddev.andengine.opengl.c.e.c pTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion);
		i(true);
	}
}
