/*
 * Disk task that asks h.a for stored scores of the controller's game from a location, requesting
 * b.f() + 1 entries, then sets that location on b, stores the list and calls controller.h().
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.util.DiskAsyncTask;

import java.util.List;

final class bc extends DiskAsyncTask {
	private ScoresController controller;
	private int location;

	bc(ScoresController scoresController, int location) {
		this.controller = scoresController;
		this.location = location;
	}

	@Override
	protected final Object a() {
		return this.controller.h.a(this.controller.c, this.controller.getGame().e(), this.location, this.controller.b.f() + 1);
	}

	@Override
	protected final void a(Object resultObj) {
		List localScores = (List) resultObj;
		this.controller.b.a(this.location);
		this.controller.b.a(localScores);
		this.controller.h();
	}
}
