// Stand-in for the scores SDK's ay (ax's local keeping of a score whose submission failed): keeps the score in the local store on a disk task.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.util.DiskAsyncTask;

final class ay extends DiskAsyncTask {
	private final ax a;

	ay(ax owner) {
		a = owner;
	}

	@Override
	protected Object runInBackground() {
		a.a.c.a(a.a.b);
		return null;
	}
}
