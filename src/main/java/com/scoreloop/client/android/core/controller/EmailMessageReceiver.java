/*
 * Message receiver of type "email", available for every session, that accepts plain String
 * receivers as their own identifiers.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.MessageReceiverInterface;
import com.scoreloop.client.android.core.model.Session;

final class EmailMessageReceiver implements MessageReceiverInterface {
	EmailMessageReceiver() {
	}

	@Override
	public final String getType() {
		return "email";
	}

	@Override
	public final boolean isAvailable(Session session) {
		return true;
	}

	@Override
	public final String[] getReceiverIdentifiers(Object ... receivers) {
		// If there are no receivers, the method returns null rather than an empty array.
		if (receivers.length > 0) {
			String[] identifiers = new String[receivers.length];

			for(int i = 0; i < receivers.length; ++i) {
				Object receiver = receivers[i];
				// A single non-String fails the whole call: ("a@b", 5) returns null, not a partial
				// array.
				if(!(receiver instanceof String)) {
					return null;
				}
				identifiers[i] = (String)receiver;
			}
			return identifiers;
		} else {
			return null;
		}
	}
}
