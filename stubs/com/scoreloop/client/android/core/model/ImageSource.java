// Stand-in for the scores SDK's ImageSource: where a user image comes from.
package com.scoreloop.client.android.core.model;

interface ImageSource {
	ImageSource IMAGE_SOURCE_SCORELOOP = new ScoreloopImageSource();

	String getName();
}
