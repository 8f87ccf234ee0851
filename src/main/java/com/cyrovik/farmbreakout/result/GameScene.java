/*
 * Base for the pages the menu host switches between. A page starts hidden through f(false); enter
 * shows it and then calls the subclass's resume, and leave calls pause before hiding it. The
 * engine tick a goes through update, so subclasses hook the tick by overriding update. The scroll
 * offset and end are plain values stored for the host and never checked against each other.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameSceneHost;

/**
 * A page of the menu host: hidden until the host enters it, with its touch areas registered only
 * while it is entered. A page may let the menu camera scroll along one axis, from its scroll
 * offset to its content extent.
 */
public abstract class GameScene extends org.anddev.andengine.d.a_2 {
	protected final GameSceneHost context;
	protected final org.anddev.andengine.opengl.b.a font;
	private final boolean horizontal;
	private final boolean vertical;
	private float scrollStart;
	private float scrollEnd;

	public GameScene(float x, float y, GameSceneHost host, org.anddev.andengine.opengl.b.a font,
			boolean horizontal, boolean vertical) {
		super(x, y);
		this.context = host;
		this.font = font;
		this.horizontal = horizontal;
		this.vertical = vertical;
		f(false);
	}

	/** The host selected this page. */
	public void enter() {
		// show comes before resume here, and leave runs pause before hide, so these two calls
		// never leave a hidden page with its touch areas registered.
		show();
		resume();
	}

	/** The host selected another page. */
	public void leave() {
		pause();
		hide();
	}

	/** Unregisters the page's touch areas. */
	public abstract void pause();

	/** Registers the page's touch areas. */
	public abstract void resume();

	public void show() {
		f(true);
	}

	public void hide() {
		f(false);
	}

	/** Releases pressed buttons; the host calls it when a touch ends. */
	public void reset() {
	}

	/** Runs every engine tick; updates the children. */
	protected void update(float secondsElapsed) {
		// An override of update that skips super.update also skips the base tick and the
		// children's updates.
		super.a(secondsElapsed);
	}

	@Override
	protected void a(float secondsElapsed) {
		update(secondsElapsed);
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	public boolean isVertical() {
		return vertical;
	}

	public void setScrollOffset(float offset) {
		scrollStart = offset;
	}

	public float getScrollOffset() {
		return scrollStart;
	}

	/** The far end of the scroll range: the content width of a horizontal page. */
	public void setScrollEnd(float extent) {
		scrollEnd = extent;
	}

	public float getScrollEnd() {
		return scrollEnd;
	}

	/** The camera centre in page coordinates, where the host scales the page in and out. */
	public float getCenterX() {
		// For example, a camera width of 800 and an A() of -200 give 600.
		return context.getCameraWidth() * 0.5f - A();
	}

	public float getCenterY() {
		return context.getCameraHeight() * 0.5f - B();
	}
}
