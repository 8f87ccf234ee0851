/*
 * Generic message target of type "invitation" that has no identifier.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.MessageTargetInterface;

final class InvitationMessageTarget implements MessageTargetInterface {

	InvitationMessageTarget() {
	}

	@Override
	public final String getTargetType() {
		return "invitation";
	}

	@Override
	public final boolean isGeneric() {
		return true;
	}

	@Override
	public final String getIdentifier() {
		// The target is generic, so it has no identifier and returns null.
		return null;
	}
}
