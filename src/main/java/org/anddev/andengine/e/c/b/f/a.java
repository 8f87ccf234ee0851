/*
 * Holds one image source for an asset path and a map from option numbers to atlases. One a
 * overload stores a given atlas and passes it to textureManager.a. Another builds an atlas from
 * the source's a() and b() through g.h.b and does the same. a(option) only looks one up. The
 * builder leaves an existing entry alone, while the storing overload replaces it.
 */
package org.anddev.andengine.e.c.b.f;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.opengl.c.a.a.a_2;
import org.anddev.andengine.opengl.c.e_2;

/**
 * Texture shared by the level's sprites of one image asset: the image source, and one atlas per
 * texture option, handed to the texture manager.
 */
public class a {
	private final org.anddev.andengine.opengl.c.a.a.a.a source;
	/**
	 * One atlas at most per option; entries are replaced but never removed here.
	 */
	private final Map<Integer, a_2> atlases = new HashMap<Integer, a_2>();

	public a(final Context context, final String assetPath) {
		this.source = new org.anddev.andengine.opengl.c.a.a.a.a(context, assetPath);
	}

	public org.anddev.andengine.opengl.c.a.a.a.b a() {
		return this.source;
	}

	/**
	 * The atlas kept for the option, or null.
	 */
	public a_2 a(final int option) {
		return this.atlases.get(option);
	}

	/**
	 * Keeps the given atlas for the option and loads it. A null atlas keeps the one already there.
	 */
	public void a(final int option, final a_2 atlas, final e_2 textureManager) {
		if (atlas != null) {
			// An atlas that gets replaced is dropped from the map with no call to textureManager.
			this.atlases.put(option, atlas);
			textureManager.a(atlas);
		}
	}

	/**
	 * Makes the atlas for the option, sized to the image in powers of two, unless there is one
	 * already, and loads it.
	 */
	public void a(final int option, final e_2 textureManager, final org.anddev.andengine.opengl.c.b.b format) {
		// Only the key is checked, so calling this twice for one option builds and loads a single
		// atlas.
		if (!this.atlases.containsKey(option)) {
			final a_2 atlas = new a_2(org.anddev.andengine.g.h.b(this.source.a()),
					org.anddev.andengine.g.h.b(this.source.b()), format, org.anddev.andengine.opengl.c.f_2.i);
			this.atlases.put(option, atlas);
			textureManager.a(atlas);
		}
	}
}
