/*
 * Caches sprite groups by name and tracks one current group. When a cached group other than the
 * current one is requested, the current group goes through unloadSprite and the requested one
 * through loadSprite, and the requested group becomes current. createSprite builds a group from
 * only the first image of a file family, while createAnimatedSprite builds one animated entry per
 * image. The name is the only cache key, so a later call with the same name returns the cached
 * group and ignores the new file arguments.
 */
package com.cyrovik.farmbreakout;

import android.content.Context;

import java.util.HashMap;

import org.anddev.andengine.d.d.a.e;
import org.anddev.andengine.d.d.a.f;
import org.anddev.andengine.d.d.a.g;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.opengl.a.b;
import org.anddev.andengine.opengl.c.a.a.a.a;
import org.anddev.andengine.opengl.c.a.a.c;

public class SpriteCache {
	private org.anddev.andengine.opengl.c.e_2 textureManager;
	/**
	 * Maps each name to its group; nothing in this class removes entries, so isLoaded stays true
	 * for a name once it has been created.
	 */
	private HashMap sprites;
	private Context context;
	/**
	 * The group created or switched to most recently; null until the first creation.
	 */
	private e currentSprite;

	public SpriteCache(GameActivity gameActivity) {
		sprites = new HashMap();
		textureManager = gameActivity.ah();
		context = gameActivity;
	}
	
	/**
	 * For each child of the group, casts the child to g and its a() to d, then passes k() and
	 * t().i() to the b from b.a(), and t().h() to textureManager.b.
	 */
	private void unloadSprite(f oldSprites) {
		final int spriteCount = oldSprites.b().size();
		b texturesToUnload = b.a();
		for (int i=0; i < spriteCount ; i++) {
			d oldSprite = (d)((g)oldSprites.b().get(i)).a();
			texturesToUnload.b(oldSprite.k());
			texturesToUnload.b(oldSprite.t().i());
			textureManager.b(oldSprite.t().h());
		}
	}
	
	/**
	 * Mirrors unloadSprite, calling the a methods where unloadSprite calls the b methods.
	 */
	private void loadSprite(f newSprites) {
		final int spriteCount = newSprites.b().size();		
		b texturesToLoad = b.a();
		for (int i=0; i < spriteCount ; i++) {
			d oldSprite = (d)((g)newSprites.b().get(i)).a();
			texturesToLoad.a(oldSprite.k());
			texturesToLoad.a(oldSprite.t().i());
			textureManager.a(oldSprite.t().h());
		}
	}
	
	public e createSprite(org.anddev.andengine.c.a.b parentLayer, String name, String fileFamily, int spriteCount,
			int[] fileNums, float[] xPos, float[] yPos) {
		// A new name builds a group only when spriteCount is at least 1; otherwise the code falls
		// through to the cached lookup.
		if (!isLoaded(name)) {
			org.anddev.andengine.opengl.c.a_2[] textureArray = new org.anddev.andengine.opengl.c.a_2[spriteCount];
			e iscSprites = new e(parentLayer, 0,0,0);		
			// Only the first image of the family is loaded.
			if (spriteCount >= 1) {
				// For example, a fileFamily of "bg/" reads "bg/1.png"; fileNums, xPos and yPos are
				// read only at index 0.
				String path = fileFamily + 1 + ".png";
	    		a imageSource = new a(context, path);
	    		org.anddev.andengine.opengl.c.b.b config;
	    		// Uses RGB_565, the same format createAnimatedSprite gives to image 1 (it uses
	    		// RGBA_8888 for later images).
	    		config = org.anddev.andengine.opengl.c.b.b.RGB_565;
	    		
	    		org.anddev.andengine.opengl.c.a.a.a_2 textureSet = new org.anddev.andengine.opengl.c.a.a.a_2(
	    				org.anddev.andengine.g.h.b(imageSource.a()),
	    				org.anddev.andengine.g.h.b(imageSource.b()),
	    				config, org.anddev.andengine.opengl.c.f_2.i);
	    		textureArray[0]=textureSet;
	    		int fileNum = fileNums[0];
	    		d topSprite = new d(0, fileNum,
	    				imageSource.a(), imageSource.b(),
	    				c.a(textureSet, context, path, 0, 0));
	    		g newTopSprite = new g(0, 0, false, false, topSprite);
	    		// The entry is placed at the negated offsets, so an xPos[0] of 120 puts it at
	    		// -120. createAnimatedSprite uses the offsets unnegated.
	    		iscSprites.a(new g(-xPos[0], -yPos[0], true, true, topSprite));
				try {
					// Any exception from the texture manager is swallowed, so the group is still
					// cached and returned.
					textureManager.a(textureArray);
				} catch(Exception e) {
					// Loading failures are ignored.
				}
				// The new group becomes current without the previous current group going through
				// unloadSprite.
				sprites.put(name, iscSprites);
				currentSprite = iscSprites;
				return iscSprites;
			}
		}
		e returnedSprite = (e)sprites.get(name);
		// Switches only when a current group exists and differs from the requested one, so asking
		// twice for the same name does nothing extra.
		if (currentSprite != null && currentSprite != returnedSprite){
			unloadSprite(currentSprite);
			loadSprite(returnedSprite);
			currentSprite = returnedSprite;
		}
		return returnedSprite;
	}

	public e createAnimatedSprite(org.anddev.andengine.c.a.b parentLayer, String name, String fileFamily, int spriteCount,
			int[] fileNums, int[] columns, int[] rows, float[] xPos, float[] yPos, float duration) {
		// A cached group gets the new duration through d(duration), then is switched in the same
		// way as in createSprite.
		if (isLoaded(name)) {
			e outOfDateSprite = (e)sprites.get(name);
			outOfDateSprite.d(duration);
			if (currentSprite != null && currentSprite != outOfDateSprite) {
				unloadSprite(currentSprite);
				loadSprite(outOfDateSprite);
				currentSprite = outOfDateSprite;
			}
			return outOfDateSprite;
		}
		org.anddev.andengine.opengl.c.a_2[] textureArray = new org.anddev.andengine.opengl.c.a_2[spriteCount];
		e isbSprietImported = new e(parentLayer, 0,0,0);
		// Numbering is 1-based, so a spriteCount of 3 reads images 1, 2 and 3 of the family into
		// slots 0 to 2. Each per-image array therefore needs spriteCount entries.
		for (int i = 1; i <= spriteCount; i++) {
    		String path = fileFamily + i + ".png";
    		a imageSource = new a(context, path);
    		org.anddev.andengine.opengl.c.b.b config;
    		if (i==1) {
				config = org.anddev.andengine.opengl.c.b.b.RGB_565;
    		} else {
				config = org.anddev.andengine.opengl.c.b.b.RGBA_8888;
    		}   		
    		org.anddev.andengine.opengl.c.a.a.a_2 textureSet = new org.anddev.andengine.opengl.c.a.a.a_2(
    				org.anddev.andengine.g.h.b(imageSource.a()),
    				org.anddev.andengine.g.h.b(imageSource.b()),
    				config, org.anddev.andengine.opengl.c.f_2.i);
    		textureArray[i-1]=textureSet;
    		int fileNum = fileNums[i-1];
    		d topSprite = new d(0, fileNum,
    				imageSource.a(), imageSource.b(),
    				c.a(textureSet, context, path, 0, 0));
    		if (i == 1) {
    			g newTopSprite = new g(0, 0, false, false, topSprite);
    		}
    		// Each image becomes one animated entry at its own offset, with its own columns and
    		// rows and the shared duration.
    		isbSprietImported.a(new org.anddev.andengine.d.d.a.h(xPos[i-1], yPos[i-1],
    				columns[i-1], rows[i-1],
    				duration, topSprite));
		}
		try {
			textureManager.a(textureArray);
		} catch(Exception e) {
			// Loading failures are ignored.
		}
		sprites.put(name, isbSprietImported);
		currentSprite = isbSprietImported;
		return isbSprietImported;
	}
	
	public boolean isLoaded(String name) {
		// This checks only that the name is in the map, not the state of the group's textures.
		return sprites.containsKey(name);
	}
	
}
