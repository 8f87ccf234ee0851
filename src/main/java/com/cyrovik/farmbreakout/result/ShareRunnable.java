/*
 * Runs on the UI thread to pass the scene's level name, star count, truffle ratio, timeText.h(),
 * the scene and its activity to FacebookHelper.publishLevelCleared, with a FacebookDialogListener
 * reporting back to the share button.
 */
package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.facebook.FacebookHelper;

class ShareRunnable implements Runnable
{
	final ShareButtonListener shareListener;
	
	ShareRunnable(ShareButtonListener listener)
	{
		this.shareListener = listener;
	}

	public void run()
	{									
		FacebookHelper.publishLevelCleared(shareListener.scene.levelName, shareListener.scene.starCount, shareListener.scene.truffleRatio, shareListener.scene.timeText.h(), shareListener.scene, shareListener.scene.activity, new FacebookDialogListener(this));
	}		
}
