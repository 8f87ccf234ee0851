/*
 * Sprite that switches between two states each time it passes an edge of the screen. Each frame,
 * a(...) compares A() with the left and right limits. flip then repositions game.timerBar,
 * topSprite and bottomSprite using the constructor's offsets and limits, calls
 * game.progressGauge.b with 90 or -90, and passes the timer bar durations of 50 with indices 0 to
 * 5 in forward or reverse order.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.f.d;
import org.anddev.andengine.d.f.e;

class FlipObstacle extends e
{
	final MenuScene game;

	private final float topOffset;
	private final float margin;
	private final d topSprite;
	private final float topOffsetY;
	private final d bottomSprite;
	private final float bottomOffsetX;
	private final float lowerLimit;
	private final float upperLimit;
	private final int firstState = 0;
	private final int secondState = 1;
	
	private int state;

	FlipObstacle(MenuScene game, float topX, float topY,
			float topWidth, float topHeight, org.anddev.andengine.opengl.c.e.e topTexture,
			float topOffset, float margin, d topSprite,
			float topOffsetY, d bottomSprite,
			float bottomOffsetX, float lowerLimit, float upperLimit)
	{
		super(topX, topY, topWidth, topHeight, topTexture);

		this.game = game;
		
		this.topOffset = topOffset;
		this.margin = margin;
		this.topSprite = topSprite;
		this.topOffsetY = topOffsetY;
		
		this.bottomSprite = bottomSprite;
		this.bottomOffsetX = bottomOffsetX;
		this.lowerLimit = lowerLimit;
		this.upperLimit = upperLimit;
		
		// Starts in secondState, so the first flip is to firstState.
		this.state = secondState;
	}
	
	/**
	 * Only 0 and 1 have any effect. state is set inside each branch, so any other value leaves
	 * everything unchanged.
	 */
	private void flip(int newState) {
		if (newState == firstState) {
			game.progressGauge.b(90.0f);
			
			game.timerBar.k(-68f-margin);
			b(1);
			game.timerBar.a(new long[] { 50, 50, 50, 50, 50, 50 }, new int[] { 0, 1, 2, 3, 4, 5 }, -1);
			this.state = firstState;
			
			topSprite.k(topOffsetY);
			bottomSprite.k(bottomOffsetX);
			topSprite.m(-180.0f);
			bottomSprite.m(-180.0f);
		} else if (newState == secondState) {
			game.progressGauge.b(-90.0f);
			
			game.timerBar.k(topOffset + 68f);
			topSprite.k(lowerLimit);
			bottomSprite.k(upperLimit);
			topSprite.m(0.0f);
			bottomSprite.m(0.0f);	
			b(0);
			game.timerBar.a(new long[] { 50, 50, 50, 50, 50, 50 }, new int[] { 5, 4, 3, 2, 1, 0 }, -1);
			this.state = secondState;
		}
	}
	
	@Override protected void a(float pSecondsElapsed)	
	{
		// Flip once the obstacle has fully left the screen on either side
		if (state == secondState && A() + topOffset + 80 + margin < 0) {
			flip(firstState);
		} else if (state == firstState && A() - 80 - margin > game.engine.e().i()) {
			flip(secondState);
		}
		// The base per-frame update still runs after the edge check on every frame.
		super.a(pSecondsElapsed);
	}
}
