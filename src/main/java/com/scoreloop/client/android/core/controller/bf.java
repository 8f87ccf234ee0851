package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Ranking;

final class bf implements RequestControllerObserver {
	private ScoresController a;

	bf(ScoresController scoresController) {
		this.a = scoresController;
	}

	@Override
	public final void requestControllerDidFail(RequestController requestController, Exception exception) {
		this.a.d().requestControllerDidFail(this.a, exception);
	}

	@Override
	public final void requestControllerDidReceiveResponse(RequestController requestController) {
		Ranking currentRanking = ((RankingController) requestController).getRanking();

		// The rank is filled in only when f exists and has none; an existing rank is kept.
		if (this.a.f != null && this.a.f.getRank() == null) {
			this.a.f.a(currentRanking.getRank());
		}
		// access$1500 always gets the fresh rank, even when f is left unchanged.
		ScoresController.access$1500(this.a, currentRanking.getRank());
	}
}
