package com.cyrovik.farmbreakout.result;

/**
 * Notified when a Clickable node is clicked.
 */
public interface SceneListener {

	void onClick(Clickable node);
}
