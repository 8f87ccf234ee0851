// Stand-in for the scores SDK's ScoreOrdering: the game's own board order, level (stars) descending, then result (time) ascending, then oldest first.
package com.scoreloop.client.android.core.model;

public final class ScoreOrdering {
	public String orderBy() {
		return "level DESC, result ASC, last_update ASC";
	}
}
