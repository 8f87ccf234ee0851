// Stand-in for the scores SDK's ScoreSubmitException: a failed submission, with its cause.
package com.scoreloop.client.android.core.model;

public class ScoreSubmitException extends Exception {
	public ScoreSubmitException(String message, Exception cause) {
		super(message, cause);
	}
}
