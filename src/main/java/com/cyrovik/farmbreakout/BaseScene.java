/*
 * Base for scenes that holds the GameActivity and the engine fetched from its ag() at
 * construction; getScene returns childScene, which this class never assigns.
 */
package com.cyrovik.farmbreakout;

import org.anddev.andengine.d.d.b;

public abstract class BaseScene implements SceneProvider {
	
	protected final GameActivity activity;
	protected final org.anddev.andengine.c.a_2 engine;
	protected b childScene;

	public BaseScene(GameActivity activity) {
		this.activity = activity;
		this.engine = this.activity.ag();
	}
	
	@Override
	public b getScene() {
		return childScene;
	}

	
	
}
