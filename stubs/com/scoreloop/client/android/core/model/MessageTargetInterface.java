// Stand-in for the scores SDK's MessageTargetInterface: what a message is about.
package com.scoreloop.client.android.core.model;

public interface MessageTargetInterface {
	String getTargetType();

	boolean isGeneric();

	String getIdentifier();
}
