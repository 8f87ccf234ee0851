// Stand-in for the scores SDK's Ranking: a user's rank, null when the user has no score.
package com.scoreloop.client.android.core.model;

public final class Ranking {
	private final Integer rank;

	public Ranking(Integer rank) {
		this.rank = rank;
	}

	public Integer getRank() {
		return rank;
	}
}
