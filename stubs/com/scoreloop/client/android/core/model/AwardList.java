// Stand-in for the scores SDK's AwardList: the game has no achievements, so none is ever made.
package com.scoreloop.client.android.core.model;

import java.util.List;

interface AwardList {
	List<Award> getAwards();
}
