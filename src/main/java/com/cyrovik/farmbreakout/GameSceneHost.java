package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.d.e;

/**
 * Scene host giving stage navigation, level nodes, and entity adding and removal.
 */
public interface GameSceneHost extends SceneProvider {
	org.anddev.andengine.e.d.a.a.a.a.h getLevelNode(int index);
	void addEntity(e entity);
	int getStage();
	void setStage(int stage);
	void removeEntity(e entity);
	int getLevelState();
	GameActivity getGameActivity();
	int getStageCount();
}
