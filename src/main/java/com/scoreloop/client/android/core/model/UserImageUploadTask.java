/*
 * AsyncTask that renders the user's image to a 144 by 144 cropped PNG off the main thread. On the
 * main thread it then stores the PNG on the user as Base64 and reports success to the
 * continuation.
 */
package com.scoreloop.client.android.core.model;

import android.os.AsyncTask;

import com.scoreloop.client.android.core.util.Base64;

final class UserImageUploadTask extends AsyncTask {

	private Continuation	continuation;
	private Image			image;
	private User			user;

	UserImageUploadTask(User user, Image image, Continuation continuation) {
		this.user = user;
		this.image = image;
		this.continuation = continuation;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// A null result means rendering failed; onPostExecute checks for it.
		return this.image.toPngByteArray(144, 144, Image.ResizeMode.CROP);
	}

	@Override
	protected final void onPostExecute(Object result) {
		byte[] bytes = (byte[])result;

		// The user's image fields change only on success; on failure they keep their earlier
		// values.
		if (bytes != null) {
			this.user.imageData = Base64.encode(bytes);
			this.user.imageSource = ImageSource.IMAGE_SOURCE_SCORELOOP.getName();
			this.user.imageMimeType = "image/png";
		}

		// The continuation is called in both cases, with true when bytes were produced and a null
		// second argument.
		this.continuation.withValue(bytes != null, null);
	}
}
