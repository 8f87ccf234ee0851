// Stand-in for the scores SDK's PreferencesStore (a store kept in SharedPreferences): only the members its present subclasses override; the device-id stores are never used here.
package com.scoreloop.client.android.core.util;

import android.content.Context;

public abstract class PreferencesStore {
	protected PreferencesStore(Context context) {
	}

	protected abstract String getName();

	protected abstract String getKey();

	protected abstract JSONSerializable createObject();
}
