/*
 * Builds a DeviceUuid from the best available source, in this order: the telephony device id, then
 * the ANDROID_ID setting, and last a random UUID. Each source is skipped if it is null or on its
 * blacklist, and the Source tag records which one was used.
 */
package com.scoreloop.client.android.core.model;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.UUID;

class DeviceUuidFactory {

	// known non-unique values that are not accepted as device identifiers
	private static final String[]	ANDROID_ID_BLACKLIST	= new String[] { "9774d56d682e549c" };
	/**
	 * Values matched exactly as strings by readImei.
	 */
	private static final String[]	IMEI_BLACKLIST			= new String[] { "000000000000000", "3580673013795895", "358673013795895", "004999010640000" };

	private Context		context;

	static {
		DeviceUuidFactory.class.getSimpleName();
	}

	DeviceUuidFactory(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Returns null when the service gives null, when the value is blacklisted, or when any
	 * Throwable occurs during the lookup.
	 */
	private String readImei() {
		String imei = null;
		String tmp = "";
		TelephonyManager telephonyManager = null;
		try {
			telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			tmp = telephonyManager.getDeviceId();
			if (tmp != null && !Arrays.asList(IMEI_BLACKLIST).contains(tmp)) {
				imei = tmp;
			}
		} catch (Throwable tr) {
			// no usable IMEI
		}
		return imei;
	}

	public final DeviceUuid getUuid() {
		DeviceUuid uuid;
		String imei = this.readImei();

		if (imei != null) {
			uuid = new DeviceUuid(imei, DeviceUuid.Source.IMEI);
		} else {
			// Reached only when no usable device id exists.
			String androidId = Settings.Secure.getString(this.context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (androidId != null) {
				// A blacklisted ANDROID_ID is treated the same as a missing one.
				if (Arrays.asList(ANDROID_ID_BLACKLIST).contains(androidId)) {
					androidId = null;
				}
			}

			if (androidId != null) {
				uuid = new DeviceUuid(androidId, DeviceUuid.Source.ANDROID_ID);
			} else {
				androidId = UUID.randomUUID().toString();
				// The suffix marks the value as random; a new UUID is made on each call that
				// reaches this branch.
				uuid = new DeviceUuid(androidId + "-generated", DeviceUuid.Source.GENERATED);
			}
		}
		return uuid;
	}
}
