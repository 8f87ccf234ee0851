/*
 * Routes the ScoresController's outcome back to the scene: a response fills the score rows through
 * showScores, which then fades the loading icon, while a failure only fades it, leaving the
 * cleared rows empty.
 */
package com.cyrovik.farmbreakout.result;

import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;

class ScoresObserver implements RequestControllerObserver
{		
	final LevelResultScene scene;
	
	ScoresObserver(LevelResultScene scene)
	{
		this.scene = scene;
	}
	
	public void requestControllerDidFail(RequestController controller, Exception exception) 
	
	{
		scene.fadeLoadingIcon();
	}

	public void requestControllerDidReceiveResponse(RequestController requestController) 
	
	{		
		scene.showScores();
	}
}
