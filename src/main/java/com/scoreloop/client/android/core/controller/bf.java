/*
 * Observer for a ranking lookup made for a ScoresController. Failures go to that controller's d()
 * observer with the ScoresController as source. On a response the rank is copied into f only when
 * f exists and has no rank yet, and access$1500 receives the rank either way.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Ranking;

final class bf implements RequestControllerObserver {
	private ScoresController scoresController;

	bf(ScoresController scoresController) {
		this.scoresController = scoresController;
	}

	@Override
	public final void requestControllerDidFail(RequestController requestController, Exception exception) {
		this.scoresController.d().requestControllerDidFail(this.scoresController, exception);
	}

	@Override
	public final void requestControllerDidReceiveResponse(RequestController requestController) {
		Ranking currentRanking = ((RankingController) requestController).getRanking();

		if (this.scoresController.f != null && this.scoresController.f.getRank() == null) {
			this.scoresController.f.a(currentRanking.getRank());
		}
		ScoresController.access$1500(this.scoresController, currentRanking.getRank());
	}
}
