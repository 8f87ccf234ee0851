/*
 * Callbacks from PlayerController: the new state after each change, and each collider after it has
 * been repositioned.
 */
package com.cyrovik.farmbreakout;

public interface PlayerListener {
	public void onStateChanged(int nextState);
	public void onDraw(org.anddev.andengine.d.b.c_2 layer, org.anddev.andengine.d.b.b_2 collider);
}
