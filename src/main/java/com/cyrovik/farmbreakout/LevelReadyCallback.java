/*
 * Single-method callback that startLevel takes as its onLoaded argument.
 */
package com.cyrovik.farmbreakout;

/**
 * Callback with no arguments and no result, run through execute().
 */
public interface LevelReadyCallback {
	public void execute();
}
