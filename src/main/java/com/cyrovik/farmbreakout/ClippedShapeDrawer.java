/*
 * Overrides the per-shape draw step so that only shapes that are instances of c reach the
 * superclass draw. Every other shape passed in is skipped.
 */
package com.cyrovik.farmbreakout;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.c.a.b;
import org.anddev.andengine.c.a.c;
import org.anddev.andengine.d.c.d;

class ClippedShapeDrawer extends d {

	final LevelScene owner;
	ClippedShapeDrawer(LevelScene game, float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
		owner = game;
	}
	
	@Override
	protected void a(GL10 pGL, b pShape) {
		if (pShape instanceof c) {
			super.a(pGL, pShape);
		}
		
	}
	
}
