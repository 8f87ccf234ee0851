/*
 * Receives the Facebook DialogListener callbacks for the listener that ShareRunnable hands to
 * FacebookHelper.publishLevelCleared, and reaches the result scene's share button through
 * ShareRunnable's listener. Cancel and completion pass opposite flag pairs to the button's f and
 * h, and both error callbacks ignore the failure.
 */
package com.cyrovik.farmbreakout.result;

import android.os.Bundle;

import com.facebook.android.DialogError;
import com.facebook.android.Facebook.DialogListener;
import com.facebook.android.FacebookError;

class FacebookDialogListener implements DialogListener
{																							
	final ShareRunnable shareRunnable;
	
	FacebookDialogListener(ShareRunnable r)
	{			
		shareRunnable = r;
	}
	
	@Override
	public void onCancel() 
	{							
		shareRunnable.shareListener.scene.shareButton.f(true);
		shareRunnable.shareListener.scene.shareButton.h(false);
	}

	@Override
	public void onComplete(Bundle values)
	{															
		shareRunnable.shareListener.scene.shareButton.f(false);
		shareRunnable.shareListener.scene.shareButton.h(true);
	}

	@Override
	public void onError(DialogError e)
	{							
	}

	@Override
	public void onFacebookError(FacebookError e)
	{							
	}				
}
