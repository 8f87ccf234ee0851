// Stand-in for the scores SDK's ScoresController: a range of the mode's scores kept on this device around a user: the rank (RankingController, bf), then the rows (bc), paged by cd.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

import java.util.List;

public class ScoresController extends RequestController {
	final cd b = new cd();
	Integer c;
	// a score whose rank a load fills in (bf); none here
	Score f;
	final LocalScoreStore h = LocalScoreStore.b();

	public ScoresController(RequestControllerObserver observer) {
		super(Session.getCurrentSession(), observer);
	}

	public void setMode(Integer mode) {
		c = mode;
	}

	public void setRangeLength(int length) {
		b.b(length);
	}

	public void loadRangeForUser(User user) {
		new RankingController(new bf(this)).a(c, user);
	}

	public List<Score> getScores() {
		return b.d();
	}

	// Loads the range with the user's rank in its middle, or from the top for no rank.
	static void access$1500(ScoresController controller, Integer rank) {
		new bc(controller, rank == null ? 0 : Math.max(0, rank - 1 - controller.b.f() / 2)).c();
	}

	final void h() {
		d().requestControllerDidReceiveResponse(this);
	}
}
