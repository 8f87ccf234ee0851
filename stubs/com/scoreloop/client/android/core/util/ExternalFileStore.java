// Stand-in for the scores SDK's ExternalFileStore (a store kept in an external file): only the members its present subclasses override; the device-id stores are never used here.
package com.scoreloop.client.android.core.util;

import android.content.Context;

public abstract class ExternalFileStore {
	protected ExternalFileStore(Context context) {
	}

	protected abstract String getName();

	protected abstract JSONSerializable createObject();
}
