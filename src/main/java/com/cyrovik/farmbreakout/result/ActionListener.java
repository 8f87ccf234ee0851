/*
 * Callback contract whose single method receives the CreditsScreen that an action concerns.
 */
package com.cyrovik.farmbreakout.result;

public interface ActionListener {
	void onAction(CreditsScreen screen);
}
