/*
 * Image source whose getName returns a fixed lowercase string.
 */
package com.scoreloop.client.android.core.model;

final class ScoreloopImageSource implements ImageSource {
	ScoreloopImageSource() {
	}

	@Override
	public final String getName() {
		return "scoreloop";
	}
}
