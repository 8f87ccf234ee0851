package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.util.DiskAsyncTask;

import java.util.List;

final class bc extends DiskAsyncTask {
	private ScoresController b;
	private int a;

	bc(ScoresController scoresController, int page) {
		this.b = scoresController;
		this.a = page;
	}

	@Override
	protected final Object a() {
		// Asks for f() + 1 entries, one beyond f(), e.g. 26 when f() is 25.
		return this.b.h.a(this.b.c, this.b.getGame().e(), this.a, this.b.b.f() + 1);
	}

	@Override
	protected final void a(Object resultObj) {
		List localScores = (List) resultObj;
		this.b.b.a(this.a);
		this.b.b.a(localScores);
		this.b.h();
	}
}
