/*
 * Message receiver of type "user", available for every session, that maps a list of User objects
 * to their identifiers.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.MessageReceiverInterface;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.User;

final class UserMessageReceiver implements MessageReceiverInterface {
	UserMessageReceiver() {
	}

	@Override
	public final String getType() {
		return "user";
	}

	@Override
	public final boolean isAvailable(Session session) {
		return true;
	}

	@Override
	public final String[] getReceiverIdentifiers(Object ... receivers) {
		// No receivers gives null, the same result as a bad receiver.
		if (receivers.length != 0) {
			String[] identifiers = new String[receivers.length];

			for(int i = 0; i < receivers.length; ++i) {
				Object receiver = receivers[i];
				// A single receiver that is not a User makes the whole call return null, even if
				// the other receivers are Users.
				if (!(receiver instanceof User)) {
					return null;
				}

				identifiers[i] = ((User)receiver).getIdentifier();
			}

			return identifiers;
		} else {
			return null;
		}
	}
}
