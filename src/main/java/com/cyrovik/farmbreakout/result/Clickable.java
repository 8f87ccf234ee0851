package com.cyrovik.farmbreakout.result;

/**
 * Interface for objects that can report whether they are enabled
 */
public interface Clickable extends org.anddev.andengine.d.e.a {

    /**
     * Is this object enabled
     * @return true if this object is enabled
     */
    public boolean isEnabled();
}
