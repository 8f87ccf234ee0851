// Stand-in for the scores SDK's InternalFileStore (a store kept in an internal file): only the members its present subclasses override; the device-id stores are never used here.
package com.scoreloop.client.android.core.util;

import android.content.Context;

public abstract class InternalFileStore {
	protected InternalFileStore(Context context) {
	}

	protected abstract String getName();

	protected abstract JSONSerializable createObject();
}
