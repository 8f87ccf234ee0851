package com.cyrovik.farmbreakout.result;

import com.cyrovik.farmbreakout.facebook.FacebookHelper;

/**
 * Publishes the level name, star count, truffle ratio and the time as shown; the dialog's outcome
 * updates the share button.
 */
class ShareRunnable implements Runnable
{
	final ShareButtonListener shareScene;
	
	ShareRunnable(ShareButtonListener scene)
	{
		this.shareScene = scene;
	}

	public void run()
	{									
		FacebookHelper.publishLevelCleared(shareScene.scene.levelName, shareScene.scene.starCount, shareScene.scene.truffleRatio, shareScene.scene.timeText.h(), shareScene.scene, shareScene.scene.activity, new FacebookDialogListener(this));
	}		
}
