package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.d.e;

/**
 * Scene host giving page navigation, texture sources, and touch area registration.
 */
public interface GameSceneHost extends SceneProvider {
	org.anddev.andengine.e.d.a.a.a.a.h getTextureSource(int index);
	void registerTouchArea(e entity);
	int getSelectedIndex();
	void switchScene(int stage);
	void unregisterTouchArea(e entity);
	int getCameraWidth();
	GameActivity getActivity();
	int getCameraHeight();
}
