/*
 * ScrollController restricted to horizontal motion, with vertical bounds fixed at zero;
 * setHorizontalBounds updates both x limits at once.
 */
package com.cyrovik.farmbreakout.result;

/**
 * Scrolls camera horizontally only
 */
public class HorizontalScrollController extends ScrollController {

    public HorizontalScrollController(org.anddev.andengine.c.a.b camera, float minX, float maxX) {
        super(camera, minX, maxX, 0, 0, true, false);
    }

    public void setHorizontalBounds(float minX, float maxX) {
        this.setMinX(minX);
        this.setMaxX(maxX);
    }
}
