package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.a.j;
import org.anddev.andengine.d.a.n;
import org.anddev.andengine.d.e.c;
import org.anddev.andengine.d.f.d;

/**
 * Sprite at index 2 is never passed to loadSprite or unloadSprite; at least two sprites
 * are needed, since index 1 is read.
 */
public class IntroScene extends SequenceScene {
	final ComicLevelScene comics;
	boolean animationDone = false;
	
	public IntroScene(ComicLevelScene g) {
		super(g, false);
		this.comics = g;
	}

	@Override
	public void loadTextures() {
		for (int i=0; i<this.sprites.size(); i++) {
			if (i != 2)
				GameResources.loadSprite((d)this.sprites.get(i));
		}
	}

	@Override
	public void addSprite(c sprite) {
		this.d(sprite);
		this.sprites.add(sprite);
	}
	
	@Override
	public void unloadTextures() {
		for (int i=0; i<this.sprites.size(); i++) {
			if (i!=2)
				GameResources.unloadSprite((d)this.sprites.get(i));
		}
	}

	@Override
	public void reset() {
		c sprite = (c)this.sprites.get(1);
		sprite.f(false);
		// Index 0 rather than -1, so the next advance starts the move.
		this.index = 0;
		animationDone = false;
	}

	@Override
	public boolean advance() {
		if (this.index < this.sprites.size()) {
			c wrapElement = (c)this.sprites.get(1);
			wrapElement.f(true);

			// After DelayModifier(1.0f), one 2-second step from the layer's current A and B to
			// -1200 and 240.
			comics.scene.a(
					new n(
							new DelayModifier(1.0f),
							new j(2f, 
										 comics.scene.A(), 
										 -1200.0f, 
										 comics.scene.B(), 
										 240.0f, new IntroFinishListener(this))));
			// Runs once; later calls return true until IntroFinishListener sets animationDone.
			this.index = this.sprites.size();
			return true;
		}
		else {
			if (this.animationDone) {
				return false;
			}
			else 
				return true;
		}
	}
}
