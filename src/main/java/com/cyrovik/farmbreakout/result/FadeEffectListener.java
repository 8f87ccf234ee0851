package com.cyrovik.farmbreakout.result;

import org.anddev.andengine.d.c_2;

/**
 * Both callbacks are empty, so nothing follows the loading icon fade.
 */
class FadeEffectListener implements org.anddev.andengine.d.a.h 
{												
	final LevelResultScene scene;
	
	FadeEffectListener(LevelResultScene scene)
	{
		this.scene = scene;
	}
	
	public void a(org.anddev.andengine.g.a.e modifier, c_2 pItem)
	{								
	}
	
	public void b(org.anddev.andengine.g.a.e modifier, c_2 pItem) 
	{
	}					
}
