package com.cyrovik.farmbreakout;

import com.cyrovik.farmbreakout.result.ButtonStrip;
import com.cyrovik.farmbreakout.result.Finishable;
import com.cyrovik.farmbreakout.result.SceneListener;

class ActionCallback implements SceneListener {
	final MainMenuScene2 game;

	private final ButtonStrip target;
	private final boolean animate;

	ActionCallback(MainMenuScene2 game, ButtonStrip target, boolean animate) {
		this.game = game;
		this.target = target;
		this.animate = animate;
	}

	/**
	 * Runs when the cloud finishes. It calls l() on the strip before showing the title screen,
	 * animated if requested.
	 */
	@Override
	public void onFinished(Finishable cloud) {
		target.l();
		game.showTitleScreen(animate);
	}
}
