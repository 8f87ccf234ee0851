package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Continuation;

final class c implements Continuation {
	final AchievementsController a;

	c(AchievementsController achievementsController) {
		this.a = achievementsController;
	}

	@Override
	public final void withValue(Object boolResult, Exception exception) {
		Boolean wasVerified = (Boolean) boolResult;
		// Owned and either no e check or verified proceeds; owned but unverified (a failed check
		// gives no value) starts d; not owned goes to access$1700.
		if (a.f().isOwnedByUser(a.getUser()) && (!a.e || Boolean.TRUE.equals(wasVerified))) {
			AchievementsController.access$1500(a);
		} else if (a.f().isOwnedByUser(a.getUser())) {
			new d(this).c();
		} else {
			AchievementsController.access$1700(a);
		}
	}
}
