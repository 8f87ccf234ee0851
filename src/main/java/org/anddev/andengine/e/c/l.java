package org.anddev.andengine.e.c;

import java.util.Stack;

import org.anddev.andengine.d.c_2;

/**
 * Use this class to recycle sprite objects.
 */
public class l {

	/**
	 * One pool for each instance, so a pooled sprite is reused only by the scene whose pool took it.
	 */
	private final Stack pool = new Stack();
	private c_2 scene;

	public l(c_2 scene) {
		this.scene = scene;
	}

	public synchronized org.anddev.andengine.d.f.d obtainSprite(
			float x, float y, org.anddev.andengine.opengl.c.e.c textureRegion, String key, float width, float height) {

		for (int i = 0; i < pool.size(); i++) {

			org.anddev.andengine.d.f.d sprite = (org.anddev.andengine.d.f.d) pool.get(i);

			// Sprites are matched only by key. A reused sprite keeps its old texture region, and
			// the textureRegion argument is ignored.
			if ((sprite.Z() != null) && sprite.Z().equals(key)) {

				pool.remove(sprite);

				sprite.b(x, y);
				sprite.h(width, height);
				sprite.c(width * 0.5f,
						height * 0.5f);
				sprite.e(width * 0.5f,
						height * 0.5f);
				sprite.h(false);
				sprite.f(true);
				sprite.b(1.0f);
				sprite.m(0.0f);

				return sprite;

			}

		}

		org.anddev.andengine.d.f.d sprite = new org.anddev.andengine.d.f.d(x, y, width,
				height, textureRegion);

		sprite.a(key);
		// Only newly created sprites are passed to scene.d. A sprite taken from the pool is
		// returned without that call.
		scene.d(sprite);

		return sprite;

	}

	public void recycleSprite(org.anddev.andengine.d.f.d sprite) {

		// The contains check stops the same sprite from being pooled twice.
		if ((sprite != null) && (!pool.contains(sprite))) {

			sprite.f(false);
			sprite.h(true);

			sprite.R();
			sprite.Q();

			pool.push(sprite);

		}

	}

}
