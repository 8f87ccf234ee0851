/*
 * Takes the name entered in the name dialog, sets it as the Scoreloop user's login, submits the
 * user and shows an "Updating" progress dialog, which NameRequestObserver dismisses when the
 * request ends.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameActivity;
import com.scoreloop.client.android.core.controller.UserController;
import com.scoreloop.client.android.core.model.User;

class LoginSubmitListener implements org.anddev.andengine.g.d
{
	private final GameActivity activity;

	private final UserController controller;

	private final User user;


	LoginSubmitListener(User user, UserController controller, GameActivity activity)
	{
		this.user = user;
		this.controller = controller;
		this.activity = activity;
	}


	@Override
	public void a(Object pUserData)
	{
		// The dialog's user data must be a String; any other type fails at this cast.
		submitLogin((String) pUserData);
	}


	public void submitLogin(String displayName)
	{
		user.setLogin(displayName);
		controller.submitUser();
		UiFactory.showProgressDialog("Updating", activity);
	}
}
