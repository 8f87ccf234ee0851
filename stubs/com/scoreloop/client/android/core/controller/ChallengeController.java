// Stand-in for the scores SDK's ChallengeController: the game has no challenges, so none is ever made.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Session;

abstract class ChallengeController extends RequestController {
	ChallengeController(Session session, RequestControllerObserver observer) {
		super(session, observer);
	}
}
