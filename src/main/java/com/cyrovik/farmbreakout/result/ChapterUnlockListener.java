/*
 * Listener for LevelSelectScene's two-button like dialog. Choosing its first item opens the page
 * through the activity. Every choice then calls l() on the dialog and re-enables the activity's
 * controls, which showLikePrompt disabled.
 */
package com.cyrovik.farmbreakout.result;

class ChapterUnlockListener implements SceneListener {
	final LevelSelectScene owner;

	ChapterUnlockListener(LevelSelectScene owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(Clickable selectedOption) {
		if (selectedOption.equals(owner.likeDialog
				.getItems().get(0))) {
			owner.activity.openFacebookPage();
		}
					
		owner.likeDialog.l();
		this.owner.activity.setControlsEnabled(true);
	}

}
