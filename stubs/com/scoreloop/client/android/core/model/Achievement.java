// Stand-in for the scores SDK's Achievement: the game has no achievements, so none is ever made.
package com.scoreloop.client.android.core.model;

public abstract class Achievement {
	DbAchievementsStore store;

	public abstract boolean isOwnedByUser(User user);
}
