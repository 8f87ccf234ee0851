/*
 * Reuses sprites through a stack. recycle pushes a sprite onto it. obtain takes the first pooled
 * sprite whose Z() equals the requested type, re-sets its position, size and flags, and otherwise
 * builds a new sprite from the given region.
 */
package com.cyrovik.farmbreakout.data;

import com.cyrovik.farmbreakout.PersistentSprite;

import java.util.Stack;

public class SpritePool {
    private final Stack pool = new Stack();
    public synchronized PersistentSprite obtain(float x, float y, float width, float height,
          org.anddev.andengine.opengl.c.e.c region, String type, int layer)
      {
        // The scan starts at the bottom of the stack, so the oldest recycled sprite of a type is
        // reused first; a null Z() never matches, and reused sprites ignore the region argument.
        for (int i = 0; i < pool.size(); i++) {
          PersistentSprite s = (PersistentSprite)pool.get(i);
          if ((s.Z() != null) && (s.Z().equals(type))) {
            pool.remove(s);
            s.z().a(s, layer);
            s.b(x, y);
            s.h(width, height);
            // c gets half the size, so a 64 by 32 sprite gets 32 and 16.
            s.c(width * 0.5F, height * 0.5F);
            s.h(false);
            s.f(true);
            return s;
          }
        }
        PersistentSprite s = new PersistentSprite(x, y, width, height, region);
        s.a(type);
        return s;
      }

      public void recycle(PersistentSprite sprite) {
        // A null sprite is ignored rather than pushed.
        if (sprite != null) {
          sprite.f(false);
          sprite.h(true);
          sprite.b(1.0F);
          pool.push(sprite);
        }
      }
}
