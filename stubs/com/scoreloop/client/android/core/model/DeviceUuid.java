// Stand-in for the scores SDK's DeviceUuid: a device id and where it came from.
package com.scoreloop.client.android.core.model;

final class DeviceUuid {
	enum Source { IMEI, ANDROID_ID, GENERATED }

	DeviceUuid(String value, Source source) {
	}
}
