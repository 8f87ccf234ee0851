package com.cyrovik.farmbreakout.result;

/**
 * Interface for things that should hide and show themselves
 */
public interface Showable {

    /**
     * Hides this element
     */
    public void hide();
    /**
     * Shows this element
     */
    public void show();
}
