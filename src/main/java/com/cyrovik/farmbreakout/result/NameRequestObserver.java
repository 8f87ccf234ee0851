/*
 * Handles the end of the Scoreloop user-update request started by LoginSubmitListener. Both the
 * success and the failure path dismiss the shared UiFactory.progressDialog. On a
 * RequestControllerException while the activity is running, it reopens the name dialog with a
 * message picked from the exception's error code and details.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.GameActivity;
import com.scoreloop.client.android.core.controller.RequestController;
import com.scoreloop.client.android.core.controller.RequestControllerException;
import com.scoreloop.client.android.core.controller.RequestControllerObserver;

class NameRequestObserver implements RequestControllerObserver
{
	private final GameActivity activity;


	NameRequestObserver(GameActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void requestControllerDidFail(RequestController requestController, Exception e)
	{
		// The dialog is reopened only while the activity reports it is running; in either case the
		// progress dialog is still dismissed below.
		if (activity.isRunning())
		{
			if (e instanceof RequestControllerException)
			{
				final RequestControllerException requestException = (RequestControllerException) e;

				String msg = "";

				// Error code 0 maps details 1, 4 and 2 to their messages in that order of
				// checking; code 0 with none of them leaves msg empty, and any other code gives
				// the generic message.
				if (requestException.getErrorCode() == 0)
				{
					if (requestException.hasDetail(1))
					{
						msg = "Invalid username.\nPlease try another name.";
					}
					else if (requestException.hasDetail(4))
					{
						msg = "Username is already taken.\nPlease try another name.";
					}
					else if (requestException.hasDetail(2))
					{
						msg = "Username was too short.\nPlease try another name.";
					}
				}
				else
				{
					msg = "Something went wrong.\nPlease try another name.";
				}

				UiFactory.createNameDialog(msg, activity).show();
			}
		}

		// This relies on showProgressDialog having set progressDialog; only the most recently
		// shown instance is dismissed.
		UiFactory.progressDialog.dismiss();
	}


	@Override
	public void requestControllerDidReceiveResponse(RequestController requestController)
	{
		UiFactory.progressDialog.dismiss();
	}
}
