// Stand-in for the scores SDK's ScoreController: a submitted score is kept in the local store (on a disk task, az) and the observer told through aw, later on the main looper.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Game;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;

public class ScoreController extends RequestController {
	final LocalScoreStore c = LocalScoreStore.b();
	// the score being submitted (ay, az)
	Score b;

	public ScoreController(RequestControllerObserver observer) {
		super(Session.getCurrentSession(), observer);
	}

	public void submitScore(Score score) {
		if (score.getUser() == null) {
			score.setUser(getSession().getUser());
		}
		b = score;
		new az(new ax(this, new aw(this)), this).c();
	}

	final Game f() {
		return getGame();
	}
}
