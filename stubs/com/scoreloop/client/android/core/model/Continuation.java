// Stand-in for the scores SDK's Continuation: given a value or an exception.
package com.scoreloop.client.android.core.model;

public interface Continuation {
	void withValue(Object value, Exception exception);
}
