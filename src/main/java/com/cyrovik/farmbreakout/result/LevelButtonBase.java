/*
 * Abstract base for level-select buttons that keeps the owning scene. On setEnabled it runs the
 * LevelNode handling, then passes 0 to b when enabled and 1 when disabled.
 */
package com.cyrovik.farmbreakout.result;

public abstract class LevelButtonBase extends LevelNode {
	final LevelSelectScene owner;

	public LevelButtonBase(LevelSelectScene owner, float x, float y,
			float originalWidth, float originalHeight,
			org.anddev.andengine.opengl.c.e.e iconRegion,
			String label, Object extraData) {
		super(x, y, originalWidth, originalHeight, iconRegion, "", null);

		this.owner = owner;
	}

	public LevelButtonBase(LevelSelectScene owner, float x, float y,
			org.anddev.andengine.opengl.c.e.e iconRegion, String textName,
			org.anddev.andengine.opengl.b.a textTexture) {
		// This constructor fixes the size argument at 200 and forwards the text name and texture.
		super(x, y, 200f, iconRegion, textName, textTexture);
		this.owner = owner;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		if (enabled) {
			b(0);
		} else {
			b(1);
		}
	}
}
