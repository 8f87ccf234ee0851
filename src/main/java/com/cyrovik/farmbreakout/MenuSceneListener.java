/*
 * Callbacks for a menu being shown or hidden, plus access to its menu scene.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.d.b;

public interface MenuSceneListener {
	void onShow();
	void onHide();
	b getMenuScene();
}
