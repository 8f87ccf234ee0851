/*
 * ScrollController restricted to vertical motion, with horizontal bounds fixed at zero;
 * setVerticalBounds updates both y limits at once.
 */
package com.cyrovik.farmbreakout.result;

/**
 * Scrolls camera vertically only
 */
public class VerticalScrollController extends ScrollController {

    public VerticalScrollController(org.anddev.andengine.c.a.b camera, float minY, float maxY) {
        super(camera, 0, 0, minY, maxY, false, true);
    }

    public void setVerticalBounds(float minY, float maxY) {
        this.setMinY(minY);
        this.setMaxY(maxY);
    }
}
