// Stand-in for the scores SDK's d (achievement verification): the game has no achievements, so it does nothing.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.util.DiskAsyncTask;

final class d extends DiskAsyncTask {
	d(c continuation) {
	}
}
