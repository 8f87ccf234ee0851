// Stand-in for the scores SDK's server Request: its state, and the failure the local Server gives it.
package com.scoreloop.client.android.core.server;

public abstract class Request {
	public enum State { PENDING, COMPLETED, FAILED, CANCELLED }

	final RequestCompletionCallback callback;
	State state = State.PENDING;
	Exception failure;

	protected Request(RequestCompletionCallback callback) {
		this.callback = callback;
	}

	public State k() {
		return state;
	}

	public Response j() {
		return null;
	}

	public Exception g() {
		return failure;
	}

	public boolean isCompleted() {
		return state != State.PENDING;
	}

	public boolean m() {
		return isCompleted();
	}

	public void n() {
		state = State.CANCELLED;
	}
}
