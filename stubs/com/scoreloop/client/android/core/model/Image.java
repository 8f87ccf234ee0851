// Stand-in for the scores SDK's Image: the game never sets a user image, so none is ever made.
package com.scoreloop.client.android.core.model;

interface Image {
	enum ResizeMode { CROP }

	byte[] toPngByteArray(int width, int height, ResizeMode mode);
}
