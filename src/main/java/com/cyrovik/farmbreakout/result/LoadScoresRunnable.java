/*
 * Loads scores for the current session's user through the scene's ScoresController, which
 * setScoreData sets up before posting this runnable.
 */
package com.cyrovik.farmbreakout.result;

import com.scoreloop.client.android.core.model.Session;

class LoadScoresRunnable implements Runnable
{
	final LevelResultScene scene;
	
	LoadScoresRunnable(LevelResultScene scene)
	{
		this.scene = scene;
	}
	
	public void run()
	{							
		scene.scoresController.loadRangeForUser(Session.getCurrentSession().getUser());
	}
}
