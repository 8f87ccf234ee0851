package com.cyrovik.farmbreakout.result;

/**
 * Interface for objects that can report whether they are finished
 */
public interface Finishable extends org.anddev.andengine.d.e.a {

    /**
     * Is this object finished
     * @return true if this object is finished
     */
    public boolean isFinished();
}
