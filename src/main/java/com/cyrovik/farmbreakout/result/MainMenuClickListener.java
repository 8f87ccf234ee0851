package com.cyrovik.farmbreakout.result;

/**
 * Handles click events for the main game menu.
 */
class MainMenuClickListener implements SceneListener {
	final MainMenu owner;

	/**
	 * Creates a new click listener belonging to the given {@link MainMenu}
	 */
	MainMenuClickListener(MainMenu owner) {
		this.owner = owner;
	}

	/**
	 * Switches the game state for the clicked menu button
	 * @param button button that was clicked
	 */
	@Override
	public void onClick(Clickable button) {
		// Clicks take effect only while the game state is 0; in any other state every button click
		// is dropped.
		if (this.owner.context.getSelectedIndex() == 0) {
			if (button.equals(owner.levelButton)) {
				owner.context.switchScene(3);
			} else if (button.equals(owner.optionsButton)) {
				owner.context.switchScene(1);
			} else if (button.equals(owner.helpButton)) {
				owner.context.switchScene(4);
			} else if (button.equals(owner.scoresButton)) {
				owner.context.switchScene(2);
			} else if (button.equals(owner.exitButton)) {
				// Exit opens the store page instead of changing the game state.
				owner.context.getActivity().openUrl("https://play.google.com/store/apps/details?id=com.example.farmbreakout");
			}
		}
	}
}
