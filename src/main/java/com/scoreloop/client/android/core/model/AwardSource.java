package com.scoreloop.client.android.core.model;

public interface AwardSource {

	public abstract String getIdentifier();

	/**
	 * Looks up one of this source's awards by its identifier.
	 */
	public abstract Award getAwardWithIdentifier(String identifier);
}
