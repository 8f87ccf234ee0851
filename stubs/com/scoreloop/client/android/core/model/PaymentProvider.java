// Stand-in for the scores SDK's PaymentProvider: the game sells nothing, so none is ever made.
package com.scoreloop.client.android.core.model;

public interface PaymentProvider {
	String e();
}
