/*
 * Image source whose name is the empty string.
 */
package com.scoreloop.client.android.core.model;

final class EmptyImageSource implements ImageSource {
	EmptyImageSource() {
	}

	@Override
	public final String getName() {
		return "";
	}
}
