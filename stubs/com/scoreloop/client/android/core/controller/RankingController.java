// Stand-in for the scores SDK's RankingController: a user's rank among the mode's scores kept on this device.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Ranking;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

final class RankingController extends RequestController {
	private Ranking ranking;

	RankingController(RequestControllerObserver observer) {
		super(Session.getCurrentSession(), observer);
	}

	Ranking getRanking() {
		return ranking;
	}

	void a(Integer mode, User user) {
		ranking = new Ranking(LocalScoreStore.b().b(mode, getGame().e(), user));
		access$1400(this);
	}
}
