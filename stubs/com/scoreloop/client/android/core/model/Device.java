// Stand-in for the scores SDK's Device: the device's server identifier, as the present SDK files read and set it; no server gives one here.
package com.scoreloop.client.android.core.model;

public final class Device {
	public static final String a = "device";

	interface IdentifierStore {
		String load();

		void save(String identifier);
	}

	IdentifierStore identifierStore;
	String identifier;
	DeviceUuid uuid;

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void b(String identifier) {
		setIdentifier(identifier);
	}

	public boolean e() {
		return identifier != null;
	}
}
