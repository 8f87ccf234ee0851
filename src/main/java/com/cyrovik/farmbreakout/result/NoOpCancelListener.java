/*
 * Cancel listener that does nothing on cancel; createNameDialog passes it to every NameDialog.
 */
package com.cyrovik.farmbreakout.result;

import android.content.DialogInterface;

class NoOpCancelListener implements DialogInterface.OnCancelListener
{
	@Override
	public void onCancel(DialogInterface dialog)
	{
	}
}
