// Stand-in for the scores SDK's MessageReceiverInterface: the receiver kinds a message can go to.
package com.scoreloop.client.android.core.model;

public interface MessageReceiverInterface {
	String getType();

	boolean isAvailable(Session session);

	String[] getReceiverIdentifiers(Object... receivers);
}
