// Stand-in for the scores SDK's Game: the order its scores rank in, and that they are kept in the local leaderboard.
package com.scoreloop.client.android.core.model;

public final class Game {
	public ScoreOrdering e() {
		return new ScoreOrdering();
	}

	public boolean l() {
		return true;
	}

	public boolean m() {
		return true;
	}
}
