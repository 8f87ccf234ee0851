/*
 * Runnable posted by LevelButton.applyProgress. When the activity runs it, it calls O() on the
 * medal sprite being replaced.
 */
package com.cyrovik.farmbreakout.result;

class ReleaseSpriteTask implements Runnable {
	final LevelButton levelButton;
	private final org.anddev.andengine.d.f.d sprite;

	ReleaseSpriteTask(LevelButton owner, org.anddev.andengine.d.f.d sprite) {
		this.levelButton = owner;
		this.sprite = sprite;
	}

	@Override
	public void run() {
		this.sprite.O();
	}
}
