/*
 * Score request observer for a LevelScene whose success and failure callbacks are both empty, so
 * every request outcome, including the exception, is dropped.
 */
package com.cyrovik.farmbreakout;

import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;

class ScoreRequestObserver implements RequestControllerObserver {

	final LevelScene owner;
	
	ScoreRequestObserver(LevelScene level) {
		owner = level;
	}
	
	@Override
	public void requestControllerDidFail(RequestController scoreController, Exception e) {
		
	}

	@Override
	public void requestControllerDidReceiveResponse(RequestController scoreController) {
		
	}

}
