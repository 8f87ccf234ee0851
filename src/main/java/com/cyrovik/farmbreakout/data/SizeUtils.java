/*
 * Scales one length from another so a shape keeps the proportion its argument reports: a width
 * from a height, or a height from a width.
 */
package com.cyrovik.farmbreakout.data;

import org.anddev.andengine.opengl.c.e.a_2;
import org.anddev.andengine.opengl.c.e.e;

public class SizeUtils {
    /**
     * Returns height times g() divided by c(); a zero c() gives infinity or NaN under float
     * division rather than an exception.
     */
    public static float widthForRatio(org.anddev.andengine.d.f.d ratio, float height) {
        return ratio.g() * height / ratio.c();
    }

    public static float widthForTexture(a_2 texture, float height) {
        float width;
        // Instances of e use the b()/o() pair and all others use the d()/e() pair, and
        // heightForTexture inverts the same ratio, so widthForTexture(t, heightForTexture(t, w))
        // gives back w up to rounding.
        if (texture instanceof e) {
            final e region = ((e)texture);
            width = height * region.b() / region.o();
        } else {
            width = height * texture.d() / texture.e();
        }
        return width;
    }

    public static float heightForTexture(a_2 texture, float width) {
        float height;
        if (texture instanceof e) {
            final e region = ((e)texture);
            height = width * region.o() / region.b();
        } else {
            height = width * texture.e() / texture.d();
        }
        return height;
    }
}
