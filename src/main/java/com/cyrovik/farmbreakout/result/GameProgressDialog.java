/*
 * A progress dialog that turns off the game activity's input each time it is shown;
 * UiFactory.showProgressDialog creates it.
 */
package com.cyrovik.farmbreakout.result;

import android.app.ProgressDialog;
import android.content.Context;

import com.cyrovik.farmbreakout.GameActivity;

class GameProgressDialog extends ProgressDialog
{
	private final GameActivity activity;


	GameProgressDialog(Context context, GameActivity activity)
	{
		super(context);
		this.activity = activity;
	}


	@Override
	public void show()
	{
		activity.setInputEnabled(false);
		super.show();
	}
}
