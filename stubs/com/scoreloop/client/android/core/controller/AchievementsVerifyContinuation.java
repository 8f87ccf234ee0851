// Stand-in for the scores SDK's AchievementsVerifyContinuation: the game has no achievements, so none is ever made.
package com.scoreloop.client.android.core.controller;

final class AchievementsVerifyContinuation {
	AchievementsController controller;
}
