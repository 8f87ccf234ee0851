/*
 * Runnable that asks the held ScoresController to load the score range around the user of the
 * current Scoreloop session. The response goes to the controller's observer.
 */
package com.cyrovik.farmbreakout;

import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Session;

class LoadRangeTask implements Runnable {
	final MenuScene game;

	private final ScoresController scores;

	LoadRangeTask(MenuScene game, ScoresController scores) {
		this.game = game;
		this.scores = scores;
	}

	public void run() {
		scores.loadRangeForUser(Session.getCurrentSession().getUser());
	}
}
