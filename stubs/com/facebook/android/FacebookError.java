// Stand-in for the Facebook SDK's FacebookError: an error the service answers with.
package com.facebook.android;

public class FacebookError extends RuntimeException {
	FacebookError(String message) {
		super(message);
	}
}
