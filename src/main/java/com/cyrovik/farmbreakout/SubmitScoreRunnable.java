/*
 * Runnable that submits a Score through a ScoreController. Both are final fields set at
 * construction, so one instance always sends the same score.
 */
package com.cyrovik.farmbreakout;

import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.model.Score;

class SubmitScoreRunnable implements Runnable {
	
	final LevelScene owner;
	private final ScoreController controller;
	private final Score score;
	
	SubmitScoreRunnable(LevelScene level, ScoreController scoreController, Score score) {
		owner = level;
		controller = scoreController;
		this.score = score;
	}

	@Override
	public void run() {
		controller.submitScore(score);
	}

}
