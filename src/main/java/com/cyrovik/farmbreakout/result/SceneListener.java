package com.cyrovik.farmbreakout.result;

/**
 * Notified when a Finishable node is clicked.
 */
public interface SceneListener {

	void onClick(Finishable node);
}
