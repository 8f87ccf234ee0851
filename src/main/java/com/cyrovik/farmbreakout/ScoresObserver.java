/*
 * Scoreloop observer that passes a successful ScoresController to the LeaderboardView at
 * game.scenes[2] and ignores failures.
 */
package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.LeaderboardView;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;
import com.scoreloop.client.android.core.controller.ScoresController;

class ScoresObserver implements RequestControllerObserver {
	final MenuScene game;

	ScoresObserver(MenuScene game) {
		this.game = game;
	}

	public void requestControllerDidFail(RequestController controller, Exception exception) {
	}

	/**
	 * The casts throw ClassCastException unless scenes[2] is a LeaderboardView and the controller
	 * is a ScoresController.
	 */
	public void requestControllerDidReceiveResponse(RequestController controller) {
		((LeaderboardView) game.scenes[2]).showScores((ScoresController) controller);
	}
}
