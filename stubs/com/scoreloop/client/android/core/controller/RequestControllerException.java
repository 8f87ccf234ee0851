// Stand-in for the scores SDK's RequestControllerException: an error code (0 when undefined) and a bit mask of details (1 invalid name, 2 too short, 4 taken).
package com.scoreloop.client.android.core.controller;

public class RequestControllerException extends Exception {
	private int errorCode;
	private final int details;

	RequestControllerException(int details) {
		super("request failed, details " + details);
		this.details = details;
	}

	void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public boolean hasDetail(int detail) {
		return (details & detail) != 0;
	}
}
