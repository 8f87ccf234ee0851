// Stand-in for the scores SDK's UserController: checks the session user's login (detail 1 invalid, 2 shorter than 3) and keeps it, or puts the kept one back.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Session;

public class UserController extends RequestController {
	public UserController(RequestControllerObserver observer) {
		super(Session.getCurrentSession(), observer);
	}

	public void submitUser() {
		String login = getSession().getUser().getLogin();
		login = login == null ? "" : login.trim();
		int detail = !login.matches("[\\p{L}\\p{N} ._-]+") ? 1 : login.length() < 3 ? 2 : 0;
		getSession().commitLogin(detail == 0);
		if (detail == 0) {
			access$1400(this);
		} else {
			a(new RequestControllerException(detail));
		}
	}
}
