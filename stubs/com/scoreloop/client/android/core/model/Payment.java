// Stand-in for the scores SDK's Payment: the game sells nothing, so none is ever made.
package com.scoreloop.client.android.core.model;

public interface Payment {
	String getIdentifier();
}
