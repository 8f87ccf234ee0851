/*
 * Handles onClick for the result scene's share button: only when that button is enabled does it
 * call setAdAllowed(false) and post a ShareRunnable to the UI thread.
 */
package com.cyrovik.farmbreakout.result;

class ShareButtonListener implements SceneListener
{
	final LevelResultScene scene;
	
	ShareButtonListener(LevelResultScene scene)
	{
		this.scene = scene;
	}

	@Override
	public void onClick(Clickable button)
	{
		if (button.isEnabled() && button.equals(scene.shareButton)) 
		{												
			scene.activity.setAdAllowed(false);												
			scene.activity.runOnUiThread(new ShareRunnable(this));
		}
	}						
}
