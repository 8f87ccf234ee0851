/*
 * Keeps sprites in a Stack and steps through them through advance after reset. In looping mode
 * each advance brings in the next sprite with animateEntry. Otherwise the first advance builds a
 * single move sequence on game.scene and jumps index to the end. Past the end, advance keeps
 * returning true to wait until finished is set, either by setInteractive(false) or by a
 * SequenceFinishListener attached to the last move. loadTextures and unloadTextures cover
 * game.background plus every sprite.
 */
package com.cyrovik.farmbreakout;

import java.util.Stack;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.d.a_2;
import org.anddev.andengine.d.a.e;
import org.anddev.andengine.d.a.f;
import org.anddev.andengine.d.a.j;
import org.anddev.andengine.d.a.n;
import org.anddev.andengine.d.e.a;
import org.anddev.andengine.d.e.c;
import org.anddev.andengine.d.f.d;

/**
 * Shows its sprites one at a time when looping, otherwise pans the game layer across them; advance
 * returns false only once finished is set.
 */
public class SequenceScene extends a_2{
	final ComicLevelScene game;
	protected Stack sprites = new Stack();
    /**
     * -1 before the first advance, so the pre-increment in advance lands on sprite 0.
     */
    protected int index = -1;
	protected c currentSprite;
	protected boolean finished;
	/**
	 * Chooses between animateEntry (true) and buildSequence (false) in advance.
	 */
	private boolean looping;
	
	public SequenceScene(ComicLevelScene g, boolean l) {
		super();
		this.game = g;
		this.looping = l;
	}

	public void loadTextures() {
		GameResources.loadSprite(this.game.background);
		for (int i=0; i<this.sprites.size(); i++) {
			GameResources.loadSprite((d)this.sprites.get(i));
		}
	}

	/**
	 * Positions the game layer relative to the first sprite; mode 1 uses a lower offset.
	 */
	public void centerOnFirstSprite(int mode) {
		a_2 layer = this.game.scene;
		final float firstX = ((c)sprites.get(0)).B();
		// Passes l half of sprite 0's c() plus its B(): B() 100 and c() 200 give 200.
		layer.l(((a)sprites.get(0)).c() * 0.5f + firstX);
		// Mode 1 passes 0.9 of sprite 0's g() to k and any other mode passes 0.5: g() 400 gives
		// 360 or 200.
		if (mode != 1)
			this.game.scene.k(((c)sprites.get(0)).g() * 0.5f);
		else
			this.game.scene.k(((c)sprites.get(0)).g() * 0.9f);
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	/**
	 * A page that is not interactive ends on the tap after its last sprite, without waiting for a
	 * listener.
	 */
	public void setInteractive(boolean interactive) {
		this.finished = !interactive;
	}

	public void addSprite(c sprite) {
		this.d(sprite);
		this.sprites.add(sprite);
	}
	protected void setupBlend(d sprite) {
		sprite.R();
        // Standard source-alpha blending with GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA.
        sprite.a(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        sprite.b(0.0f);
	}
	
	public void unloadTextures() {
		GameResources.unloadSprite(this.game.background);
		for (int i=0; i<this.sprites.size(); i++) {
			GameResources.unloadSprite((d)this.sprites.get(i));
		}
	}

	protected void animateEntry(int i) {
        currentSprite.f(true);
        currentSprite.a(new e(0.8f));
        // From the second sprite on, the previous sprite also gets an f modifier with the same 0.8
        // duration as the new sprite's e.
        if (i > 0) {
        	c pSprite = (c)this.sprites.get(i-1);
    		pSprite.a(new f(0.8f));
        }
	}

	public void reset() {
		this.index = -1;
		
		// Only looping mode runs setupBlend on each sprite, since only that mode uses
		// animateEntry.
		if (this.looping) {
			int spriteCount = this.sprites.size();
			for (int i=0; i<spriteCount; i++) {
				d pSprite = (d)this.sprites.get(i);
				setupBlend(pSprite);
			}
		}
	}

	public boolean advance() {
		++this.index;
		if (this.index < this.sprites.size()) {
			currentSprite = (c)this.sprites.get(index);
			if (this.looping)
				animateEntry(index);
			else
				buildSequence();
			return true;
		}
		else {
			// With three looping sprites, advances 1 to 3 show sprites 0 to 2, and the fourth
			// returns false only if finished is already set.
			if (this.finished) {
				return false;
			}
			else 
				return true;
		}
	}

	/**
	 * Builds the move sequence that pans the game layer across the dialog sprites.
	 */
	protected void buildSequence() {
		this.game.scene.R();
		// Sizes come from sprite 1, so at least two sprites are required. The longer branch also
		// reads sprites 5 and 6, so it needs at least seven.
		final float prWidth = ((a)sprites.get(1)).c();
		final float prHeight = ((c)sprites.get(1)).g();
		final float startX = ((c)sprites.get(0)).B() + 0.5f*prWidth;
		// With prHeight 100, topHalfFine is 90 and bottomHalfFine is 300 - 90 = 210.
		final float topHalfFine = 0.90f * prHeight;
		final float bottomHalfFine = 3.0f * prHeight - 0.90f * prHeight;
		// With exactly two sprites there is one 2.0f step from 0.5 to 1.5 times prHeight, with
		// startX held. For prHeight 100 that is 50 to 150, and this step carries the finish
		// listener.
		if (sprites.size() == 2) {
			final j waitForClick = new j(2.0f, 
					0.50f * prHeight, 
					1.50f * prHeight, 
					startX, startX, new SequenceFinishListener(this));
			this.game.scene.a(waitForClick);
			
		}
		else {
			final j dialog1in = new j(3.0f, 
					topHalfFine, 
					bottomHalfFine, 
					startX, startX);
			
			// Each destination is the target sprite's B() plus half of sprite 1's c(). With B()
			// 1000 and prWidth 200, that gives 1100.
			final float destX1 = ((c)sprites.get(5)).B() + 0.5f*prWidth;
			final j dialog1out = new j(1.0f, 
					bottomHalfFine, 
					topHalfFine, 
					startX, destX1);
			final j dialog2in = new j(3.0f, 
					topHalfFine, 
					bottomHalfFine, 
					destX1, destX1);
			final float destX2 = ((c)sprites.get(6)).B() + 0.5f*prWidth;
			final j dialog2Out = new j(1.0f, 
					bottomHalfFine, 
					topHalfFine, 
					destX1, destX2);
			
			final j dialog3in = new j(3.0f, 
					topHalfFine, 
					bottomHalfFine, 
					destX2, destX2, new SequenceFinishListener(this));
			
			// The nine parts run in order, and their first arguments add up to
			// 3+1+1+0.5+3+1+1+0.5+3 = 14. Only the last part, dialog3in, sets finished.
			final n sequence = new n(dialog1in, 
										 new DelayModifier(1.0f), 
										 dialog1out, 
										 new DelayModifier(0.5f), 
										 dialog2in, 
										 new DelayModifier(1.0f), 
										 dialog2Out, 
										 new DelayModifier(0.5f), 
										 dialog3in);
			
			this.game.scene.a(sequence);
		}
		// Moves index to the end so that the next advance goes straight to the finished check.
		this.index = sprites.size();
	}
}
