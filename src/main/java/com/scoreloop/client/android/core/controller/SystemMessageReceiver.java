/*
 * Message receiver of type "system", available for every session, that takes no receivers: an
 * empty call gives an empty array and any argument gives null.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.MessageReceiverInterface;
import com.scoreloop.client.android.core.model.Session;

final class SystemMessageReceiver implements MessageReceiverInterface {
	/**
	 * One shared empty array, returned on every call that passes no receivers.
	 */
	private final String[]	emptyArray = new String[0];

	SystemMessageReceiver() {
	}

	@Override
	public final String getType() {
		return "system";
	}

	@Override
	public final boolean isAvailable(Session session) {
		return true;
	}

	@Override
	public final String[] getReceiverIdentifiers(final Object ... receivers) {
		// getReceiverIdentifiers() returns the empty array, while getReceiverIdentifiers(user)
		// returns null.
		return receivers.length > 0 ? null : this.emptyArray;
	}
}
